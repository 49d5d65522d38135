/*
 * Holds one boolean, isNetwork, set by the constructor and readable or replaceable through its
 * accessor pair.
 */
package com.obdavel.xianyidian.model.event;

public class NetworkEvent {
    private boolean isNetwork;

    public boolean isNetwork() {
        return isNetwork;
    }

    public void setNetwork(boolean network) {
        isNetwork = network;
    }

    public NetworkEvent(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }
}
