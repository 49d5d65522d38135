// Stand-in for the QR scanner's camera driver (a device this machine lacks): it draws no preview and
// has no torch; what the lens sees is the text of the system property xianyidian.camera.qr, the code
// that the decoder reads from each frame.
package com.obdavel.xianyidian.common.widget.qrcode.camera;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {
    public static final String SCENE_PROPERTY = "xianyidian.camera.qr";

    private static CameraManager cameraManager;
    private final Context context;
    private boolean open;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        open = true;
    }

    public void closeDriver() {
        open = false;
    }

    public void openLight() {
    }

    public void offLight() {
    }

    /** The preview size, the sensor lying landscape across the screen: x is the long side. */
    public Point getCameraResolution() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(Math.max(metrics.widthPixels, metrics.heightPixels),
                Math.min(metrics.widthPixels, metrics.heightPixels));
    }

    /** The code in the current frame, or null while the driver is closed or no code is in view. */
    public String readCode() {
        String code = System.getProperty(SCENE_PROPERTY);
        return open && code != null && !code.isEmpty() ? code : null;
    }
}
