/*
 * Wraps activity start and finish calls so each is followed by overridePendingTransition with the
 * project's slide animations. Also places a phone call directly, but only when the CALL_PHONE
 * permission is granted.
 */
package com.obdavel.xianyidian.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.obdavel.xianyidian.R;

/**
 * Desc: Activity工具类, 负责Activity的跳转
 */

public final class ActivityUtils {

    public static void startActivityWithSlide(Activity from, Intent intent) {
        // If the target activity already exists in the task, REORDER_TO_FRONT brings it to the
        // front instead of creating a new one. The for-result variants below do not add this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        from.startActivity(intent);

        // overridePendingTransition must run right after startActivity or finish to replace the
        // default animation for that transition.
        from.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_right);
    }

    public static void finishWithSlide(Activity activity) {
        activity.finish();

        activity.overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_left);
    }

    public static void startActivityForResultWithSlide(Activity from, Intent intent, int requestCode) {
        from.startActivityForResult(intent, requestCode);

        from.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_right);
    }

    public static void startActivityForResultFromFragment(Activity fromActivity, Fragment from, Intent intent, int requestCode) {
        // The fragment starts the activity, so the result arrives in the fragment's
        // onActivityResult. The animation is set on the host activity, and its exit animation is
        // slide_out_left, unlike the other starts.
        from.startActivityForResult(intent, requestCode);

        fromActivity.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

    public static void callPhone(Context context, @android.support.annotation.NonNull String phoneNumber){
        Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNumber));
        // When the permission is missing, the method returns without calling, asking for the
        // permission or reporting anything.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            context.startActivity(phoneIntent);
        }
    }
}
