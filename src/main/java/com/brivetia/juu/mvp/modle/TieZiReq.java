/*
 * Plain paging request with getters and setters only; unlike PageReq, page starts at 0 here, not
 * 1, so a caller has to set it before sending.
 */
package com.brivetia.juu.mvp.modle;

/**
 * Paging request for comments and replies.
 */
public class TieZiReq {
    private int page;
    private int size;
    /**
     * id, noteId and commentId are separate fields; nothing here decides which one a request uses,
     * and unset ones stay null.
     */
    private String id;
    private String type;
    private String noteId;
    private String commentId;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
