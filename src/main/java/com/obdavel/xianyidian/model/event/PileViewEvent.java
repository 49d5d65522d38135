/*
 * Carries either a visibility flag or a pri_id with a collectVal, depending on which constructor
 * is used. Setters can fill the remaining fields.
 */
package com.obdavel.xianyidian.model.event;

/**
 * 用于控制pileView的变化
 */
public class PileViewEvent {
    private boolean isVisibile;
    private int collectVal;
    private String pri_id;
    public boolean isVisibile() {
        return isVisibile;
    }

    public void setVisibile(boolean visibile) {
        isVisibile = visibile;
    }
    public int getCollectVal() {
        return collectVal;
    }

    public void setCollectVal(int collectVal) {
        this.collectVal = collectVal;
    }
    public String getPri_id() {
        return pri_id;
    }

    public void setPri_id(String pri_id) {
        this.pri_id = pri_id;
    }
    /**
     * Sets only the visibility flag, so pri_id stays null and collectVal stays 0.
     */
    public PileViewEvent(boolean isVisibile) {
        this.isVisibile = isVisibile;
    }
    /**
     * Sets pri_id and collectVal but leaves isVisibile false, so this form signals a visible state
     * only if the setter is also called.
     */
    public PileViewEvent(String pri_id,int collectVal) {
        this.collectVal = collectVal;
        this.pri_id = pri_id;
    }
}
