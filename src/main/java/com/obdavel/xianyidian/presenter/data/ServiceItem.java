/*
 * An immutable value: the two resource ids and the type code are set once in the constructor and
 * only read afterwards.
 */
package com.obdavel.xianyidian.presenter.data;

/**
 * One entry of the services grid: its title and icon resources and the type code that the screens
 * switch on to open it.
 */
public class ServiceItem {

    /**
     * Android resource ids, resolved by whoever displays the entry.
     */
    private final int titleRes;
    private final int iconRes;
    private final int type;

    public ServiceItem(int titleRes, int iconRes, int type) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.type = type;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getType() {
        return type;
    }
}
