package com.obdavel.xianyidian.module.common.share;

/**
 * Kinds of shared content (ShareEntity.type).
 */
public class ShareConstants {
    /** A charging station's page. */
    public static final int STATION_SHARE = 1;
}
