package com.brivetia.juu.mvp.modle;

/**
 * Paging body of a plain list request (favourite houses, parcels), written to JSON by
 * GsonUtil.setBeanToJson.
 */
public class PageReq {
    private int page = 1;
    private int size;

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
}
