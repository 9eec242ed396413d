/*
 * Pairs a name with a selected flag; the flag starts false and changes only through setSelectEd.
 */
package com.brivetia.juu.mvp.modle;

public class InfoFav {
    private String name ;
    private boolean selectEd;

    public boolean isSelectEd() {
        return selectEd;
    }

    public void setSelectEd(boolean selectEd) {
        this.selectEd = selectEd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
