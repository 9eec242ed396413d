/*
 * Holds the page number, page size and type filter for one paged circle request. page and size are
 * 0 until they are set.
 */
package com.brivetia.juu.mvp.modle;

/**
 * Paging request for one circle list.
 */
public class CircleAddReq {
    private int page;
    private int size;
    private String typeId;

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

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
