/*
 * Holds one request's permissions and both callbacks. start checks the current grants and then
 * either answers at once or adds an Asker fragment that answers through this same object. The
 * Asker keeps a plain reference to the request and removes itself after answering.
 */
package com.obdavel.common.lib.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission request: with(..).runtime().permission(..).onGranted(..).onDenied(..).start().
 * Permissions already held go straight to onGranted; the others are asked for through a
 * headless fragment of the screen, and the user's answer reaches onGranted (all granted) or
 * onDenied (with the ones denied). Without a screen to ask from, missing ones are denied.
 */
public class PermissionRequest {

    private final Context context;
    private final FragmentManager fragmentManager;
    private String[] permissions = new String[0];
    private PermissionCallback<List<String>> granted;
    private PermissionCallback<List<String>> denied;

    private PermissionRequest(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public static PermissionRequest with(Fragment fragment) {
        // The child fragment manager keeps the Asker under the fragment, and the fragment's
        // activity supplies the context for checks.
        return new PermissionRequest(fragment.getActivity(), fragment.getChildFragmentManager());
    }

    public static PermissionRequest with(Context context) {
        // Only a FragmentActivity can host an Asker. Any other context gets no manager, so its
        // missing permissions are denied at once.
        return new PermissionRequest(context, context instanceof FragmentActivity
                ? ((FragmentActivity) context).getSupportFragmentManager() : null);
    }

    /**
     * Returns true for an empty list, and false at the first permission not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the same object and changes nothing.
     */
    public PermissionRequest runtime() {
        return this;
    }

    public PermissionRequest permission(String... permissions) {
        // The array is kept as passed, and the granted answer is a list view over it.
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest onGranted(PermissionCallback<List<String>> callback) {
        granted = callback;
        return this;
    }

    public PermissionRequest onDenied(PermissionCallback<List<String>> callback) {
        denied = callback;
        return this;
    }

    public void start() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermissions(context, permission)) {
                missing.add(permission);
            }
        }
        // Granted receives every requested permission, denied only the missing ones. With no
        // permissions at all, granted runs with an empty list.
        if (missing.isEmpty()) {
            deliver(granted, Arrays.asList(permissions));
        } else if (fragmentManager == null || fragmentManager.isStateSaved()) {
            deliver(denied, missing);
        } else {
            Asker asker = new Asker();
            asker.request = this;
            // commitNow attaches the Asker before it asks, since a fragment must be attached to
            // request permissions.
            fragmentManager.beginTransaction().add(asker, "permission_request").commitNow();
            // Only the missing permissions are asked for, with request code 1, which the result
            // handler does not check.
            asker.requestPermissions(missing.toArray(new String[0]), 1);
        }
    }

    private static void deliver(PermissionCallback<List<String>> callback, List<String> data) {
        if (callback != null) {
            callback.onAction(data);
        }
    }

    /** Asks for the permissions and hands the answer to its request. */
    public static class Asker extends Fragment {

        /**
         * Set only by start. An Asker the framework recreated has null here; then no callback
         * runs, but it still removes itself.
         */
        PermissionRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
            List<String> refused = new ArrayList<>();
            // An empty answer, as when the dialog was interrupted, is judged by checking every
            // requested permission again.
            if (permissions.length == 0 && request != null) {
                for (String permission : request.permissions) {
                    if (!hasPermissions(request.context, permission)) {
                        refused.add(permission);
                    }
                }
            }
            for (int i = 0; i < permissions.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(permissions[i]);
                }
            }
            if (request != null) {
                if (refused.isEmpty()) {
                    // Even though only the missing ones were asked for, granted receives the full
                    // requested list.
                    deliver(request.granted, Arrays.asList(request.permissions));
                } else {
                    deliver(request.denied, refused);
                }
            }
            // commitAllowingStateLoss lets the removal go through even if the state was saved in
            // the meantime.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
