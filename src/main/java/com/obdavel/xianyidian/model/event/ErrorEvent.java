/*
 * Holds two int flags, isWhite and isRoprt. The constructor fills only isWhite, so isRoprt stays 0
 * until setIsRoprt is called.
 */
package com.obdavel.xianyidian.model.event;

public class ErrorEvent {
    private int isWhite;
    private int isRoprt;//是否举报
    public int getIsWhite() {
        return isWhite;
    }

    public void setIsWhite(int isWhite) {
        this.isWhite = isWhite;
    }

    public int getIsRoprt() {
        return isRoprt;
    }

    public void setIsRoprt(int isRoprt) {
        this.isRoprt = isRoprt;
    }

    public ErrorEvent(int isWhite) {
        this.isWhite = isWhite;
    }
}
