// Stand-in for the Baidu wallet SDK that binds a bank card by signing the withholding contract of a server order (not
// served by any registry). It is a billing service, so it binds nothing: every request answers "cancel", later on the
// main thread. Only a test may make the next request answer otherwise, through setNextResult.
package com.baidu.wallet;

import android.os.Handler;
import android.os.Looper;

public final class BaiduWallet {
    private static String nextResult;

    public interface Callback {
        /** "success", "fail" or "cancel" */
        void onResult(String result);
    }

    private BaiduWallet() {
    }

    /** For tests only: what the next request answers. */
    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }

    public static void bindCard(String orderNo, final Callback callback) {
        final String result;
        synchronized (BaiduWallet.class) {
            result = nextResult == null ? "cancel" : nextResult;
            nextResult = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
