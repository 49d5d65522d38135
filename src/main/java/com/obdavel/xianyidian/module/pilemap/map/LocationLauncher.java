package com.obdavel.xianyidian.module.pilemap.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.model.event.BdLocationEvent;
import com.obdavel.xianyidian.presenter.app.YdApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts one shared location client that posts the first fix to the memory store and the event
 * bus.
 */
public class LocationLauncher {
  private static LocationClient locationClient;

  public static void start() {
    if (locationClient == null) {
      locationClient = new LocationClient(YdApplication.getApplication());

      // The listener is registered once, when the client is created, so calling start
      // repeatedly reuses it and one fix is delivered once.
      locationClient.registerLocationListener(new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
          // The client stops on the first non-null fix, so the 5000 ms scan interval only matters
          // until a location arrives.
          if (bdLocation != null) {
            locationClient.stop();
            MemoryDataStore.getInstance().setDbLocation(bdLocation);
            EventBus.getDefault().post(new BdLocationEvent(bdLocation.getLatitude(),bdLocation.getLongitude(),bdLocation.getAddrStr()));
          }
        }
      });
    }

    LocationClientOption option = new LocationClientOption();
    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
    // Coordinates are returned in bd09ll, so subscribers get Baidu coordinates, not raw GPS.
    option.setCoorType("bd09ll");
    option.setScanSpan(5000);
    // Needed so getAddrStr carries an address for the posted event.
    option.setIsNeedAddress(true);
    option.setNeedDeviceDirect(true);
    locationClient.setLocOption(option);

    locationClient.start();
  }

  /** What requestLocation hands on: the fix's coordinates (bd09ll) and the fix itself. */
  public interface LocationCallback {
    void onLocation(double latitude, double longitude, BDLocation location);
  }

  /** Starts the shared client as start() does and hands its next fix to the callback, once. */
  public static void requestLocation(Context context, final LocationCallback callback) {
    start();
    locationClient.registerLocationListener(new BDLocationListener() {
      private boolean delivered;

      @Override
      public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation != null && !delivered) {
          delivered = true;
          locationClient.unRegisterLocationListener(this);
          callback.onLocation(bdLocation.getLatitude(), bdLocation.getLongitude(), bdLocation);
        }
      }
    });
  }
}
