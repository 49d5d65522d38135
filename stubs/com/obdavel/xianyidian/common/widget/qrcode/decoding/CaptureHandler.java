// Stand-in for the QR scanner's decoding loop (zxing's capture handler, not used here since the
// camera is a stand-in too): it reads a frame from CameraManager every 200 ms and hands the first
// code found to the scan screen.
package com.obdavel.xianyidian.common.widget.qrcode.decoding;

import android.os.Handler;
import android.os.Looper;

import com.obdavel.xianyidian.common.widget.qrcode.camera.CameraManager;
import com.obdavel.xianyidian.module.charge.activity.ScanActivity;

public final class CaptureHandler extends Handler {
    private static final long FRAME_MS = 200;

    private final ScanActivity activity;
    private final Runnable decode = new Runnable() {
        @Override
        public void run() {
            String code = CameraManager.get().readCode();
            if (code != null) {
                activity.handleResult(code);
            } else {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public CaptureHandler(ScanActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
        post(decode);
    }

    public void quit() {
        removeCallbacks(decode);
    }
}
