/*
 * Lets one list hold both kinds of grid cell under a single type.
 */
package com.obdavel.xianyidian.presenter.data;

/**
 * A cell of a trouble report's picture grid: type 0 is the take-a-picture cell, type 1 a picture.
 */
public interface TroubleItem {

    int getType();

    String getImageUrl();
}
