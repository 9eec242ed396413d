/*
 * The class has the same request and answer split as the other paging beans. page, size and
 * houseResId make up the request, and the remaining fields describe one evaluation in the answer.
 * Every member is a bare getter or setter, so no field is checked, trimmed or defaulted beyond the
 * Java defaults.
 */
package com.brivetia.juu.mvp.modle;

import java.util.List;

/**
 * Sent as the paging request for a house's evaluations, and returned as one evaluation.
 */
public class EvaluateModle {
    private int page;
    private int size;
    private String houseResId;
    private String headImgUrl;
    private String mobile;
    /**
     * Kept as text exactly as received, so any formatting for display happens in the caller.
     */
    private String createDate;
    /**
     * An int, so an answer without a score reads as 0.
     */
    private int score;
    private String content;
    /**
     * Held by reference and null until set, so callers that loop over it must guard against null.
     */
    private List<String> pics;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getHouseResId() {
        return houseResId;
    }

    public void setHouseResId(String houseResId) {
        this.houseResId = houseResId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
