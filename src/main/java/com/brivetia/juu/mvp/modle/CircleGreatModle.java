package com.brivetia.juu.mvp.modle;

/**
 * Body of a like request: the id of the liked item and its kind
 * (note, activity, noteComment, activityComment, activityFeelingComment ...).
 */
public class CircleGreatModle {
    private String id;
    private String type;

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
