/*
 * A single-method callback that PermissionRequest calls with the permission names for one outcome.
 */
package com.obdavel.common.lib.permission;

/**
 * Receives the permissions that a request granted or denied.
 */
public interface PermissionCallback<T> {
    void onAction(T data);
}
