// Stand-in for fraudmetrix's FMAgent (not served by any registry): the device "black box" that the app sends along
// with logins. The fraud-detection service can't be had here, so the black box is made from what identifies this
// device to the app: its Android id and the app's package name.
package cn.fraudmetrix.sdk;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.Charset;

public final class FMAgent {
    private FMAgent() {
    }

    public static String onEvent(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String box = context.getPackageName() + ":" + (androidId == null ? "" : androidId);
        return Base64.encodeToString(box.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
