/*
 * A started service whose start command posts a runnable to a handler, unless onDestroy has
 * already set the destroyed flag. The posted runnable's body is empty, so a start schedules no
 * work beyond that post. Binding returns null, so clients can only start it.
 */
package com.obdavel.xianyidian.module.pilemap.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

public class RefreshAuthTokenService extends Service {

    Handler handler = new Handler();
    private boolean destroyed = false;
    private long startTime = System.currentTimeMillis();
    private static final String TAG = "RefreshAuthTokenService";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("test412", " RefreshAuthTokenService onBind");
        return null;
    }


    @Override
    public void onDestroy() {
        // Read by scheduleRefresh, so that a start arriving after destruction posts nothing.
        destroyed = true;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("test412", " RefreshAuthTokenService onStartCommand");
        scheduleRefresh();
        // START_NOT_STICKY: if the system kills the process, the service is not recreated unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }


    private void scheduleRefresh() {
        if (!destroyed) {
            handler.post(tokenRefresher);

        }
    }

    private Runnable tokenRefresher = new Runnable() {

        @Override
        public void run() {
        }
    };

}
