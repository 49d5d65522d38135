/*
 * Process-wide cache of map marker icons for stations, each kept in a large (scale 12) and a small
 * (scale 11) variant. The getters turn a station into a carrier icon URL through CarriersCache
 * using its online flag. If that URL is not cached yet, they start an asynchronous load and return
 * a built-in default, so a later call returns the carrier icon once loading completes. Stations
 * with a non-empty op_state always get the not-working icon. A separate pair of maps holds
 * promotional icons keyed by image URL and is filled synchronously by loadPreferentialIcons.
 */
package com.obdavel.xianyidian.common.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.cache.CarriersCache;
import com.obdavel.xianyidian.model.params.PreferentialStationsModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.presenter.app.YdApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * marker cache
 *
 */
public class MarkerIconCache {

    /**
     * These fixed keys share the maps with carrier icon URLs, which are the other keys.
     */
    private final String keyDefault = "defaultkey";
    private final String keyNotWork = "notwork";
    private final String keyOnline = "online";
    private final String keyOffline = "offline";

    private static volatile MarkerIconCache instance = null;

    private Map<String, BitmapDescriptor> largeMarkerIcons = new HashMap<String, BitmapDescriptor>();
    private Map<String, BitmapDescriptor> smallMarkerIcons = new HashMap<String, BitmapDescriptor>();

    // 优惠活动图标
    private Map<String, BitmapDescriptor> largePreferentialIcons = new HashMap<String, BitmapDescriptor>();
    private Map<String, BitmapDescriptor> smallPreferentialIcons = new HashMap<String, BitmapDescriptor>();

    private PreferentialStationsModel preferentialStations;

    /**
     * Double-checked locking on a volatile field builds the instance, and with it the default
     * icons, once per process.
     */
    public static MarkerIconCache getInstance() {
        if (instance == null) {
            synchronized (MarkerIconCache.class) {
                if (instance == null) {
                    instance = new MarkerIconCache();
                }
            }
        }
        return instance;
    }

    /**
     * The built-in defaults are decoded from resources on first use, which needs the application
     * and CarriersCache to be available.
     */
    private MarkerIconCache() {
        CarriersCache carriersCache = CarriersCache.getInstance();
        // init default icons
        largeMarkerIcons.put(keyOnline, BitmapDescriptorFactory.fromBitmap(ImageUtils.loadScaledResource(
                YdApplication.getApplication().getResources(), R.drawable.default_poi_online, 12f)));
        largeMarkerIcons.put(keyOffline, BitmapDescriptorFactory.fromBitmap(ImageUtils.loadScaledResource(
                YdApplication.getApplication().getResources(), R.drawable.default_poi_online, 12f)));
        largeMarkerIcons.put(keyNotWork, BitmapDescriptorFactory.fromBitmap(ImageUtils.loadScaledResource(
                YdApplication.getApplication().getResources(), carriersCache.getUnablePin(), 12f)));

        smallMarkerIcons.put(keyOnline, BitmapDescriptorFactory.fromBitmap(ImageUtils.loadScaledResource(
                YdApplication.getApplication().getResources(), R.drawable.default_poi_online, 11f)));
        smallMarkerIcons.put(keyOffline, BitmapDescriptorFactory.fromBitmap(ImageUtils.loadScaledResource(
                YdApplication.getApplication().getResources(), R.drawable.default_poi_online, 11f)));
        smallMarkerIcons.put(keyNotWork, BitmapDescriptorFactory.fromBitmap(ImageUtils.loadScaledResource(
                YdApplication.getApplication().getResources(), carriersCache.getUnablePin(), 11f)));
    }


    /**
     * The stored model is replaced even when it is null or empty. Icons from an earlier model stay
     * in the maps. loadImageSync blocks the calling thread for each image.
     */
    public boolean loadPreferentialIcons(PreferentialStationsModel preferentialModel) {
        preferentialStations = preferentialModel;
        boolean isSuccess = false;
        if (preferentialModel != null && preferentialModel.lists != null && !preferentialModel.lists.isEmpty()) {
            // True only means the list was non-empty; items whose image fails to load are skipped
            // and add no icons.
            isSuccess = true;
            for (PreferentialStationsModel.PreferentialStationItem item : preferentialModel.lists) {
                Bitmap bitmap = ImageLoader.getInstance().loadImageSync(item.url, ImageOptions.defaultOptions);
                if (bitmap != null) {
                    BitmapDescriptor largeIcon = BitmapDescriptorFactory.fromBitmap(ImageUtils.scaleBitmap(bitmap, 12f));
                    largePreferentialIcons.put(item.url, largeIcon);

                    BitmapDescriptor smallIcon = BitmapDescriptorFactory.fromBitmap(ImageUtils.scaleBitmap(bitmap, 11f));
                    smallPreferentialIcons.put(item.url, smallIcon);
                }
            }
        }
        return isSuccess;
    }

    private String findPreferentialUrl(String stationID) {
        String foundUrl = null;
        if (preferentialStations != null && preferentialStations.lists != null && !preferentialStations.lists.isEmpty()) {
            foundTag:
            for (PreferentialStationsModel.PreferentialStationItem item : preferentialStations.lists) {
                for (String stationIdOne : item.id) {
                    if (stationIdOne.equals(stationID)) {
                        foundUrl = item.url;
                        break foundTag;
                    }
                }
            }
        }
        return foundUrl;
    }

    /**
     * load station's marker icons (large and small) from network
     */
    public void loadMarkerIcon(StationDetailModel model) {
        // The URL stays empty when op_state is set, so not-working stations never trigger a
        // network load.
        String carrierPoiUrl = "";
        if (TextUtils.isEmpty(model.op_state)) {
            // get poi url according carrierId
            if (model.is_online == 1) {
                carrierPoiUrl = CarriersCache.getInstance().getOnlinePoiUrl(model.carrier_id);
            } else {
                carrierPoiUrl = CarriersCache.getInstance().getOfflinePoiUrl(model.carrier_id);
            }
        }
        // Two calls made before the first load completes each start a load, and the later result
        // overwrites the same key.
        if (!TextUtils.isEmpty(carrierPoiUrl) && !largeMarkerIcons.containsKey(carrierPoiUrl)) {
            // if icons not contains, load it from network
            ImageLoader.getInstance().loadImage(carrierPoiUrl, ImageOptions.defaultOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    BitmapDescriptor largeIcon = BitmapDescriptorFactory.fromBitmap(ImageUtils.scaleBitmap(bitmap, 12f));
                    largeMarkerIcons.put(imageUri, largeIcon);
                    BitmapDescriptor smallIcon = BitmapDescriptorFactory.fromBitmap(ImageUtils.scaleBitmap(bitmap, 11f));
                    smallMarkerIcons.put(imageUri, smallIcon);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }
    }

    /**
     * load marker larger icon
     */
    public BitmapDescriptor getLargeMarkerIcon(StationDetailModel model) {
        BitmapDescriptor markerIcon;
        if (TextUtils.isEmpty(model.op_state)) {
            // get poi url according carrierId
            String carrierPoiUrl;
            if (model.is_online == 1) {
                carrierPoiUrl = CarriersCache.getInstance().getOnlinePoiUrl(model.carrier_id);
            } else {
                carrierPoiUrl = CarriersCache.getInstance().getOfflinePoiUrl(model.carrier_id);
            }
            // A key that is present but mapped to null falls back to the online default icon.
            if (largeMarkerIcons.containsKey(carrierPoiUrl)) {
                markerIcon = largeMarkerIcons.get(carrierPoiUrl) == null ? largeMarkerIcons.get(keyOnline) : largeMarkerIcons.get(carrierPoiUrl);
            } else {
                // On a miss the load starts and a default is returned for now: an offline station
                // gets the keyOffline icon now and its carrier icon on a later call.
                loadMarkerIcon(model);
                markerIcon = (model.is_online == 1) ? largeMarkerIcons.get(keyOnline) : largeMarkerIcons.get(keyOffline);
            }
        } else {
            // station not working
            markerIcon = largeMarkerIcons.get(keyNotWork);
        }
        return markerIcon;
    }

    /**
     * load marker larger icon
     */
    public BitmapDescriptor getLargeIconByUrl(String url) {
        return largeMarkerIcons.get(url);
    }

    /**
     * load marker small icon
     */
    public BitmapDescriptor getSmallMarkerIcon(StationDetailModel model) {
        BitmapDescriptor markerIcon;
        if (TextUtils.isEmpty(model.op_state)) {
            // get poi url according carrierId
            String carrierPoiUrl;

            if (model.is_online == 1) {
                carrierPoiUrl = CarriersCache.getInstance().getOnlinePoiUrl(model.carrier_id);
            } else {
                carrierPoiUrl = CarriersCache.getInstance().getOfflinePoiUrl(model.carrier_id);
            }
            // Same resolution as getLargeMarkerIcon, but read from the small map.
            if (smallMarkerIcons.containsKey(carrierPoiUrl)) {
                markerIcon = smallMarkerIcons.get(carrierPoiUrl) == null ? smallMarkerIcons.get(keyOnline) : smallMarkerIcons.get(carrierPoiUrl);
            } else {
                loadMarkerIcon(model);
                markerIcon = (model.is_online == 1) ? smallMarkerIcons.get(keyOnline) : smallMarkerIcons.get(keyOffline);
            }
        } else {
            markerIcon = smallMarkerIcons.get(keyNotWork);
        }
        return markerIcon;
    }

    /**
     * load marker small icon
     */
    public BitmapDescriptor getSmallIconByUrl(String url) {
        return smallMarkerIcons.get(url);
    }

    /**
     * key of the station's marker icon in the cache
     */
    public String getMarkerKey(StationDetailModel model) {
        // Mirrors the choice made in getSmallMarkerIcon and returns the key instead of the icon,
        // without starting any load.
        String key;
        if (TextUtils.isEmpty(model.op_state)) {
            // get poi url according carrierId
            String carrierPoiUrl;

            if (model.is_online == 1) {
                carrierPoiUrl = CarriersCache.getInstance().getOnlinePoiUrl(model.carrier_id);
            } else {
                carrierPoiUrl = CarriersCache.getInstance().getOfflinePoiUrl(model.carrier_id);
            }
            if (smallMarkerIcons.containsKey(carrierPoiUrl)) {
                key = carrierPoiUrl;
            } else {
                key = (model.is_online == 1) ? keyOnline : keyOffline;
            }
        } else {
            key = keyNotWork;
        }
        return key;
    }

    /**
     * preferential icon, falls back to the default online icon
     */
    public BitmapDescriptor getPreferentialIcon(String id) {
        BitmapDescriptor icon;
        // The promotional maps are keyed by item URL in loadPreferentialIcons, so the argument
        // matches only when it is such a URL.
        if (largePreferentialIcons.get(id) == null) {
            icon = largeMarkerIcons.get(keyOnline);
        } else {
            icon = largePreferentialIcons.get(id);
        }
        if (icon == null) {
            // This last-resort icon is built fresh on every call and is not stored in any map.
            icon = BitmapDescriptorFactory.fromBitmap(ImageUtils.loadScaledResource(
                    YdApplication.getApplication().getResources(), R.drawable.default_poi_online, 12f));
        }
        return icon;
    }
}
