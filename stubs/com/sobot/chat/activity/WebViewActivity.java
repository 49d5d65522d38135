// Stand-in for the Sobot chat SDK's WebViewActivity (not served by any registry): the chat's link viewer, which only
// the SDK's own chat screen opens; that screen can't run here (see SobotApi).
package com.sobot.chat.activity;

import android.app.Activity;

public class WebViewActivity extends Activity {
}
