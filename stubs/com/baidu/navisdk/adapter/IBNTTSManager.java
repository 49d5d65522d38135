// Stand-in for the Baidu navigation SDK's IBNTTSManager (not served by any registry): the voice engine.
package com.baidu.navisdk.adapter;

import android.content.Context;

public interface IBNTTSManager {
    void initTTS(Context context, String sdkDirectory, String appFolderName, String ttsAppId);
}
