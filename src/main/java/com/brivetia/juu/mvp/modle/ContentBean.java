package com.brivetia.juu.mvp.modle;

/**
 * Body of a comment request: the text, the id it answers and the kind of that item.
 */
public class ContentBean {
    private String content;
    private String id;
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
}
