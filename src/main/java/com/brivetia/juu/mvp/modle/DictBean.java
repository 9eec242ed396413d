package com.brivetia.juu.mvp.modle;

/**
 * One dictionary entry: the label shown (name) and the value sent to the server.
 * selected is screen state only, for the choice grids.
 */
public class DictBean {
    private String name;
    private String value;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
