/*
 * Holds one boxed Integer star_value, which can be null; unboxing a null value into an int throws
 * a NullPointerException.
 */
package com.obdavel.xianyidian.model.event;

public class StarEvent {

    private Integer star_value;

    public Integer getStar_value() {
        return star_value;
    }

    public void setStar_value(Integer star_value) {
        this.star_value = star_value;
    }

    public StarEvent(Integer star_value) {
        this.star_value = star_value;
    }
}
