/*
 * One dropdown choice: a label and a public selected flag that callers change in place.
 */
package com.obdavel.xianyidian.model.params;

/**
 * One choice of the nearby list's sort or state dropdown.
 */
public class NearbyFilterModel {
    public String name;
    public boolean isSel;

    public NearbyFilterModel(String name, boolean isSel) {
        this.name = name;
        this.isSel = isSel;
    }
}
