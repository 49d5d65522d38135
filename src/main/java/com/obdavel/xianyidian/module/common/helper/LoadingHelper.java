package com.obdavel.xianyidian.module.common.helper;

/**
 * Type of a screen's loading-state holder; the screen that names it keeps one field of it and
 * calls nothing on it.
 */
public class LoadingHelper {
}
