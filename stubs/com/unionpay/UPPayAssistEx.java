// Stand-in for UnionPay's payment plug-in UPPayAssistEx (not served by any registry). It is a billing service, so
// it pays nothing: every payment comes back to the paying activity's onActivityResult, later on the main thread,
// with "pay_result" = "cancel". Only a test may make the next payment answer otherwise, through setNextResult.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public final class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;
    private static String nextResult;

    private UPPayAssistEx() {
    }

    /** For tests only: the "pay_result" ("success", "fail" or "cancel") that the next payment answers. */
    public static synchronized void setNextResult(String payResult) {
        nextResult = payResult;
    }

    private static synchronized String takeResult() {
        String result = nextResult == null ? "cancel" : nextResult;
        nextResult = null;
        return result;
    }

    /**
     * Here spId, sysProvider, orderInfo and mode are ignored and 0 is always returned; the
     * UnionPay plug-in uses orderInfo and mode to start the payment.
     */
    public static int startPay(final Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        final Intent data = new Intent().putExtra("pay_result", takeResult());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return 0;
    }
}
