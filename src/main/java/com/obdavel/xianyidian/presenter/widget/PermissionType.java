/*
 * Names four permission groups as a plain enum with no data.
 */
package com.obdavel.xianyidian.presenter.widget;

/**
 * The permission groups that PermissionTipDialog explains and requests.
 */
public enum PermissionType {
    LOCATION, CAMERA, CALL, FILE
}
