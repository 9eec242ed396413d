/*
 * Keeps the state of one circle category's list: its items, paging request, refresh and more-data
 * flags, and the request and login types. getModleList never returns null, and getReq builds a
 * first-page request when the stored one is reported empty.
 */
package com.brivetia.juu.mvp.modle;

import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleLifeLeftModle {
    private String typeId, typeName;//圈子Id

    private List<CircleAddTopModle> modleList;

    /**
     * Starts true, so a new instance reports that it needs a refresh; hasMoreData starts false.
     */
    boolean needRefresh = true;
    boolean hasMoreData;

    int requestType;//0 加入圈子 1 全部圈子
    //    0 未登陆 1 完整登陆 2 部分登陆
    int loginType;

    private CircleAddReq req;

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public CircleAddReq getReq() {
        // A request built here begins at page 1 with ConfigInfo.requestSize items per page. It is
        // kept, so later calls return the same object.
        if (StringUtil.isEmpty(req)) {
            req = new CircleAddReq();
            req.setPage(1);
            req.setSize(ConfigInfo.requestSize);
        }
        return req;
    }

    public void setReq(CircleAddReq req) {
        this.req = req;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public List<CircleAddTopModle> getModleList() {
        // Even after setModleList(null), the next call replaces the null with an empty list. The
        // caller gets the stored list itself, so adding to it changes this model.
        if (modleList == null) modleList = new ArrayList<>();
        return modleList;
    }

    public void setModleList(List<CircleAddTopModle> modleList) {
        this.modleList = modleList;
    }

    private int sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
