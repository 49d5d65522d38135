/*
 * Keeps every item in a list and in a quad tree over the unit plane, and guards both with the
 * list's lock. cluster() moves itself to the main thread and removes every marker it drew before.
 * It then groups the items for the current zoom with makeClusters and adds one marker per group.
 * Each marker is recorded in the MarkerCache, so a marker click can be routed back to the item
 * listener or the cluster listener. A finished map change redraws only when its zoom differs from
 * the zoom last clustered.
 */
package com.obdavel.business.map.clusterutil.cluster;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.obdavel.business.map.clusterutil.projection.Bounds;
import com.obdavel.business.map.clusterutil.projection.Point;
import com.obdavel.business.map.clusterutil.quadtree.PointQuadTree;
import com.obdavel.business.map.clusterutil.ui.ClusterIconGenerator;
import com.obdavel.xianyidian.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shows items on a BaiduMap as markers, items that stand within CLUSTER_DISTANCE pixels of one another at the
 * current zoom as one numbered cluster marker. Items may be added from any thread; cluster() draws them again, on
 * the main thread, and so does every change of the zoom level.
 */
public class MarkerClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener {

    /**
     * Its return value becomes onMarkerClick's result: true means the click was handled.
     */
    public interface ClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(MarkerCluster<T> cluster, Marker marker);
    }

    public interface ItemClickListener<T extends ClusterItem> {
        boolean onItemClick(T item, Marker marker);
    }

    public interface StatusChangeListener {
        void onStatusChange(MapStatus mapStatus);
    }

    /** The markers on the map: each lone item's marker by the item's id, and each marker's cluster. */
    public static class MarkerCache<T extends ClusterItem> {
        /**
         * Holds only lone items' markers, keyed by getId, and is emptied and refilled on each
         * cluster().
         */
        private final Map<String, Marker> markerMap = new HashMap<>();
        /**
         * Holds every marker cluster() drew, with lone items as clusters of size one. Clicks are
         * looked up here, and these markers are removed before a redraw.
         */
        private final Map<Marker, MarkerCluster<T>> clusters = new HashMap<>();

        /**
         * Returns the live map, which changes on the next cluster().
         */
        public Map<String, Marker> getMarkerMap() {
            return markerMap;
        }
    }

    /** Pixels (at 256 pixels for the whole world at zoom 0) within which items join one cluster. */
    private static final double CLUSTER_DISTANCE = 80;

    private final BaiduMap map;
    private final ClusterIconGenerator iconGenerator;
    /**
     * Bound to the main looper so that cluster() can repost itself there when it is called from
     * another thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The order of this list decides which item starts each cluster. The list is also the lock for
     * the tree, which has no locking of its own.
     */
    private final List<T> items = new ArrayList<>();
    /**
     * Bounds of 0 to 1 on both axes match the one-unit plane of getPoint. Items outside it are not
     * stored, so a search never finds them.
     */
    private final PointQuadTree<T> tree = new PointQuadTree<>(0, 1, 0, 1);
    private final MarkerCache<T> markerCache = new MarkerCache<>();
    /**
     * The zoom of the last drawing. NaN never equals any zoom, so the first finished map change
     * always clusters.
     */
    private float clusteredZoom = Float.NaN;
    private ClusterClickListener<T> clusterClickListener;
    private ItemClickListener<T> itemClickListener;
    private StatusChangeListener statusChangeListener;

    public MarkerClusterManager(Context context, BaiduMap map) {
        this.map = map;
        iconGenerator = new ClusterIconGenerator(context, R.layout.cluster_marker);
        map.setOnMarkerClickListener(this);
    }

    public void setClusterClickListener(ClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void setStatusChangeListener(StatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public MarkerCache<T> getMarkerCache() {
        return markerCache;
    }

    public void addItem(T item) {
        // The list and the tree change under one lock, so makeClusters never sees one without the
        // other.
        synchronized (items) {
            items.add(item);
            tree.add(item);
        }
    }

    public void clearItems() {
        synchronized (items) {
            items.clear();
            tree.clear();
        }
    }

    /** Draws the items again as markers and clusters for the map's current zoom. */
    public void cluster() {
        // Markers are only touched on the main thread. From any other thread the whole call is
        // posted there, and this call returns at once without drawing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    cluster();
                }
            });
            return;
        }
        // Every marker drawn last time is in clusters, lone ones included, so this removes them
        // all before both maps are cleared.
        for (Marker marker : markerCache.clusters.keySet()) {
            marker.remove();
        }
        markerCache.clusters.clear();
        markerCache.markerMap.clear();
        // Stored before drawing, so onMapStatusChangeFinish can skip the redraw when only the
        // position changed.
        clusteredZoom = map.getMapStatus().zoom;
        for (MarkerCluster<T> cluster : makeClusters(clusteredZoom)) {
            Marker marker;
            if (cluster.getSize() == 1) {
                T item = cluster.getItems().get(0);
                // A lone item shows its own icon at zIndex 3, below cluster markers at 4.
                marker = (Marker) map.addOverlay(new MarkerOptions().position(item.getPosition())
                        .icon(item.getBitmapDescriptor()).zIndex(3).extraInfo(new Bundle()));
                markerCache.markerMap.put(item.getId(), marker);
            } else {
                // The count is drawn as text into a fresh bitmap; for example, 12 items give a
                // bubble reading 12.
                marker = (Marker) map.addOverlay(new MarkerOptions().position(cluster.getPosition())
                        .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(String.valueOf(cluster.getSize()))))
                        .zIndex(4));
            }
            // Lone markers are recorded here too, which is how onMarkerClick finds their item.
            markerCache.clusters.put(marker, cluster);
        }
    }

    /** Each item not yet taken starts a cluster that takes every free item within the distance around it. */
    private List<MarkerCluster<T>> makeClusters(float zoom) {
        // Turns CLUSTER_DISTANCE in pixels into plane units. The world is 256·2^zoom pixels wide,
        // so at zoom 10 the span is 80/262144, about 0.000305 of the world's width.
        double span = CLUSTER_DISTANCE / (256 * Math.pow(2, zoom));
        List<MarkerCluster<T>> clusters = new ArrayList<>();
        Set<T> taken = new HashSet<>();
        // Held for the whole pass, so addItem and clearItems on other threads wait until
        // clustering is done.
        synchronized (items) {
            for (T item : items) {
                // An item already pulled into an earlier cluster starts none of its own. The add
                // also marks the starter as taken, so the search below does not add it a second
                // time.
                if (!taken.add(item)) {
                    continue;
                }
                MarkerCluster<T> cluster = new MarkerCluster<>(item);
                Point p = item.getPoint();
                // The search box is a square of side 2·span around the starter, so an item up to
                // span away on both axes (about 1.41·span diagonally) still joins.
                for (T near : tree.search(new Bounds(p.x - span, p.x + span, p.y - span, p.y + span))) {
                    // Only free items join, so an item near two starters goes to whichever comes
                    // first in list order.
                    if (taken.add(near)) {
                        cluster.getItems().add(near);
                    }
                }
                clusters.add(cluster);
            }
        }
        return clusters;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker this manager did not draw gives null here and is left to the map by returning
        // false.
        MarkerCluster<T> cluster = markerCache.clusters.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() == 1) {
            // A missing listener counts as not handled.
            return itemClickListener != null && itemClickListener.onItemClick(cluster.getItems().get(0), marker);
        }
        return clusterClickListener != null && clusterClickListener.onClusterClick(cluster, marker);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // The listener hears every finished change, before any redraw.
        if (statusChangeListener != null) {
            statusChangeListener.onStatusChange(status);
        }
        // A pan or rotation ends at the same zoom and needs no redraw.
        if (status.zoom != clusteredZoom) {
            cluster();
        }
    }
}
