/*
 * Checks a group of Android runtime permissions chosen by type and, when the check fails, shows a
 * non-cancellable tip dialog whose OK button starts the runtime request. All request state lives
 * in static fields. The public entry points store the callbacks, the private entry point stores
 * the context and type, and hasPermissions fills in the permission list and message. The dialog
 * instance later reads those same fields in onCreateDialog and requestPermissions. Because the
 * state is static, each call replaces the callbacks and type of any earlier one.
 */
package com.obdavel.xianyidian.presenter.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obdavel.common.lib.permission.PermissionRequest;
import com.obdavel.xianyidian.R;

public class PermissionTipDialog extends DialogFragment {
    private static String message = "";
    private static String[] permissions;
    private static PermissionType permissionType;
    private static Context context;
    private static PermissionGrantedCallback grantedCallback;
    private static PermissionDeniedCallback deniedCallback;

    /**
     * Sets both callbacks.
     */
    public static void requestPermission(Context context, FragmentManager fragmentManager, PermissionType mType, PermissionGrantedCallback event, PermissionDeniedCallback event2) {
        grantedCallback = event;
        deniedCallback = event2;
        requestPermission(context, fragmentManager, mType);
    }

    /**
     * Clears deniedCallback, so a denial of this request shows the message for its type.
     */
    public static void requestPermission(Context context, FragmentManager fragmentManager, PermissionType mType, PermissionGrantedCallback event) {
        grantedCallback = event;
        deniedCallback = null;
        requestPermission(context, fragmentManager, mType);
    }

    private static void requestPermission(Context context, FragmentManager fragmentManager, PermissionType mType) {
        PermissionTipDialog.context = context;
        permissionType = mType;
        // When the check passes, the granted callback runs at once and no dialog appears.
        if (hasPermissions()) {
            if (grantedCallback != null) {
                grantedCallback.onGranted();
            }
        } else {
            PermissionTipDialog dialog = new PermissionTipDialog();
            // Not cancellable, so the dialog can only be left through its OK button.
            dialog.setCancelable(false);
            dialog.show(fragmentManager, "PermissionTipDialog");
        }
    }

    /**
     * Picks the permission list and denial message for the current type and then checks them. It
     * must run before the dialog is created, because onCreateDialog and requestPermissions read
     * the fields it sets. For a type matching none of the four branches, message and permissions
     * keep their values from the previous call.
     */
    private static boolean hasPermissions() {
        if (permissionType == PermissionType.LOCATION) {
            message = "未开启定位和设备信息权限，无法正常使用地图和定位功能！";
            permissions = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"};
        } else if (permissionType == PermissionType.CAMERA) {
            message = "未开启拍照权限，无法正常使用拍照功能！";
            permissions = new String[]{"android.permission.CAMERA"};
        } else if (permissionType == PermissionType.CALL) {
            message = "未开启电话权限，无法正常使用拨打电话功能！";
            permissions = new String[]{"android.permission.CALL_PHONE"};
        } else if (permissionType == PermissionType.FILE) {
            message = "未开启文件权限，无法正常使用文件读取功能！";
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        return PermissionRequest.hasPermissions(context, permissions);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_permission_tips, null);
        LinearLayout ll_location = (LinearLayout) view.findViewById(R.id.ll_location);
        LinearLayout ll_device_info = (LinearLayout) view.findViewById(R.id.ll_device_info);
        LinearLayout ll_camera = (LinearLayout) view.findViewById(R.id.ll_camera);
        LinearLayout ll_call = (LinearLayout) view.findViewById(R.id.ll_call);
        LinearLayout ll_file = (LinearLayout) view.findViewById(R.id.ll_file);
        Button bt_ok = (Button) view.findViewById(R.id.bt_ok);
        // Only the rows for the current type are made visible; LOCATION shows two rows because it
        // covers both location and phone-state permissions.
        if (permissionType == PermissionType.LOCATION) {
            ll_location.setVisibility(View.VISIBLE);
            ll_device_info.setVisibility(View.VISIBLE);
        } else if (permissionType == PermissionType.CAMERA) {
            ll_camera.setVisibility(View.VISIBLE);
        } else if (permissionType == PermissionType.CALL) {
            ll_call.setVisibility(View.VISIBLE);
        } else if (permissionType == PermissionType.FILE) {
            ll_file.setVisibility(View.VISIBLE);
        }
        bt_ok.setOnClickListener(view1 -> {
            requestPermissions();
            dismiss();
        });
        builder.setView(view);
        return builder.create();
    }

    private void requestPermissions() {
        // Builds the runtime request from the static context and permission list. On grant the
        // caller's granted callback runs. On denial the denied callback runs if one was supplied,
        // otherwise the type's message is shown through ToastUtil.
        PermissionRequest.with(context).runtime()
                .permission(permissions)
                .onGranted(data -> {
                    if (grantedCallback != null) {
                        grantedCallback.onGranted();
                    }
                })
                .onDenied(data -> {
                    if (deniedCallback != null) {
                        deniedCallback.onDenied();
                    } else {
                        cc.shinichi.library.tool.ui.ToastUtil.getInstance()._short(context, message);
                    }
                }).start();
    }

    /**
     * Called when the check passes at request time or when the runtime request reports the
     * permissions granted.
     */
    public interface PermissionGrantedCallback {
        void onGranted();
    }

    /**
     * Called instead of the default toast when the runtime request reports a denial.
     */
    public interface PermissionDeniedCallback {
        void onDenied();
    }
}
