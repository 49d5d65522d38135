/*
 * An event carrying a single flag that tells receivers whether to refresh.
 */
package com.obdavel.xianyidian.model.event;

public class PayEvent {
    private boolean refresh;

    public PayEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
