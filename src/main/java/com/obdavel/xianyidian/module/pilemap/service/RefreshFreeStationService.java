/*
 * A bound service that calls StationStatusUpdater.refresh every five minutes, once a client
 * holding the LocalBinder calls scheduleRefresh. The runnable reposts itself after each refresh,
 * which forms a loop on the handler created in onCreate. onDestroy removes every pending post of
 * that runnable, which ends the loop. Each extra call to scheduleRefresh starts another loop
 * alongside the first.
 */
package com.obdavel.xianyidian.module.pilemap.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.obdavel.xianyidian.module.common.StationStatusUpdater;

public class RefreshFreeStationService extends Service {

    private Handler handler;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        // Drops all queued posts of refreshRunnable, so no refresh runs on a destroyed service.
        handler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    Runnable refreshRunnable = new Runnable() {

        @Override
        public void run() {
            StationStatusUpdater.refresh();
            // 300000 ms is 5 minutes; reposting itself keeps the refresh repeating until
            // onDestroy.
            handler.postDelayed(this, 300000);
        }
    };

    /**
     * 安排线程在5分钟后调用StationStatusUpdater.refresh()
     */
    public void scheduleRefresh() {
        handler.postDelayed(refreshRunnable, 300000);
    }

    public class LocalBinder extends Binder {
        public RefreshFreeStationService getService() {
            return RefreshFreeStationService.this;
        }
    }
}
