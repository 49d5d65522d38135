/*
 * Keeps one shared spatial index of stations read from the database cache, finds indexed stations
 * near a driving route on a background thread, and fetches one station's detail over the network.
 * Every result goes to all registered listeners, so a screen adds itself before calling and
 * removes itself afterwards. The searching flag allows only one route search at a time. It is set
 * when a search starts and cleared on the UI thread just before results are sent out.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.google.gson.Gson;
import com.obdavel.xianyidian.data.database.util.DBUtil;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.StationBatchinfo;
import com.obdavel.xianyidian.model.params.StationBatchListModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationListModel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RoadPlanStationManager implements StationSearchPresenter {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built manager,
     * including the index that the constructor fills.
     */
    private static volatile RoadPlanStationManager instance;
    private Set<StationSearchListener> listeners = new HashSet<>();
    /**
     * Quadtree of cached stations, queried with one rectangle per route segment; loadStationCache
     * clears and refills it.
     */
    private com.obdavel.business.map.clusterutil.quadtree.PointQuadTree<StationDetailModel> stationIndex = new com.obdavel.business.map.clusterutil.quadtree.PointQuadTree<>(0D, 1D, 0D, 1D);
    /**
     * True while a route search runs; calls that arrive meanwhile are dropped, not queued, and
     * their callers get no result of their own.
     */
    private boolean searching = false;

    private RoadPlanStationManager() {
        // Fill the index at creation so the first route search has stations to match against.
        loadStationCache();
    }

    public static RoadPlanStationManager getInstance() {
        if (instance == null) {
            synchronized (RoadPlanStationManager.class) {
                // This second check runs under the lock, so two threads that both saw null cannot
                // build two managers.
                if (instance == null) {
                    instance = new RoadPlanStationManager();
                }
            }
        }

        return instance;
    }

    @Override
    public void addListener(StationSearchListener listener) {
        // A listener already in the set is not added again, so it receives each result once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(StationSearchListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void loadStationCache() {
        StationListModel cache = (StationListModel) DBUtil.getCache("K_CACHE_KEY_STATIONALL");
        // Clearing first makes a reload replace the entries instead of adding to them; a missing
        // cache leaves the index empty, and later searches then find nothing.
        stationIndex.clear();
        if (cache != null) {
            for (StationDetailModel model : cache.site_lists) {
                stationIndex.add(model);
            }
        }
    }

    @Override
    public void findStationsAlongRoute(final DrivingRouteLine drivingRouteLine) {
        if (!searching) {
            searching = true;
            // The thread pool executor lets this search run beside other AsyncTasks instead of
            // waiting behind them in the default serial queue.
            new AsyncTask<String, Integer, Set<StationDetailModel>>() {

                @Override
                protected Set<StationDetailModel> doInBackground(String... params) {
                    // A set, so a station that falls inside several overlapping segment boxes is
                    // reported once.
                    Set<StationDetailModel> result = new HashSet<>();

                    // Padding added on every side of each segment box, in the same degree units as
                    // the LatLng values; the float literal widens to roughly 0.01.
                    double searchRadius = 0.01f;
                    List<DrivingRouteLine.DrivingStep> stepList = drivingRouteLine.getAllStep();
                    for (int i = 0; i < stepList.size() - 1; i++) {
                        LatLng start = null;
                        DrivingRouteLine.DrivingStep step = stepList.get(i);
                        // Consecutive waypoints form segments: a step with 3 waypoints gives boxes
                        // for points 0–1 and 1–2, and a step with a single waypoint gives none.
                        for (int j = 0; j < step.getWayPoints().size(); j++) {
                            if (j == 0) {
                                start = step.getWayPoints().get(j);
                            } else {
                                LatLng end = step.getWayPoints().get(j);
                                // The argument order does not matter, because buildSearchBounds
                                // sorts the coordinates itself.
                                com.obdavel.business.map.clusterutil.projection.Bounds bound = buildSearchBounds(end, start, searchRadius);
                                result.addAll(stationIndex.search(bound));
                                start = end;
                            }
                        }
                    }

                    // drop stations that have an op_state set
                    Iterator<StationDetailModel> interator = result.iterator();
                    while (interator.hasNext()) {
                        StationDetailModel s = interator.next();
                        if (!TextUtils.isEmpty(s.op_state)) {
                            interator.remove();
                        }
                    }

                    return result;
                }

                @Override
                protected void onPostExecute(Set<StationDetailModel> stationDetailModels) {
                    dispatchStations(stationDetailModels);
                }

                protected void dispatchStations(Set<StationDetailModel> stationDetailModels) {
                    // Cleared before notifying, so a listener may start a new search from inside
                    // its callback.
                    searching = false;

                    for (StationSearchListener listener : listeners) {
                        listener.onStationsFound(stationDetailModels);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        }
    }

    @Override
    public void loadStationDetail(final StationDetailModel model) {
        StationBatchinfo loader = new StationBatchinfo(model.station_id);
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object result) {
                StationBatchListModel stationListModel = (StationBatchListModel) result;
                onBatchLoaded(pageflag, stationListModel);
            }

            public void onBatchLoaded(int pageflag, StationBatchListModel stationListModel) {
                // An answer with no station means the station is gone: listeners get no detail.
                StationDetailModel detail = firstStation(stationListModel);
                for (StationSearchListener listener : listeners) {
                    listener.onStationLoaded(model, detail);
                }
            }

            @Override
            public void onLoadError(int pageflag, int errorcode, String errormsg) {
                // An error body can still carry the station: the first element of its data array
                // is parsed into a detail.
                if (!TextUtils.isEmpty(errormsg)) {
                    StationDetailModel stationEntity = null;
                    try {
                        JSONObject json = new JSONObject(errormsg);
                        if (json.has("data")) {
                            JSONObject js = json.getJSONArray("data").getJSONObject(0);
                            if (js != null) {
                                Gson gson = new Gson();
                                stationEntity = gson.fromJson(js.toString(), StationDetailModel.class);
                            }
                        }
                    } catch (JSONException e) {
                    }
                    // Malformed JSON or a missing or empty data array leaves stationEntity null,
                    // and then no listener is called, unlike the success path, which reports a
                    // null detail.
                    if (stationEntity != null) {
                        for (StationSearchListener listener : listeners) {
                            listener.onStationLoaded(model, stationEntity);
                        }
                    }
                }
            }
        });
        loader.reload();
    }

    /**
     * Fetches the same batch as loadStationDetail; only the arguments passed to listeners differ.
     */
    public void reloadStationDetail(final StationDetailModel model) {
        StationBatchinfo loader = new StationBatchinfo(model.station_id);
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object result) {
                StationBatchListModel stationListModel = (StationBatchListModel) result;
                onBatchLoaded(pageflag, stationListModel);
            }

            public void onBatchLoaded(int pageflag, StationBatchListModel stationListModel) {
                // A found station comes back as (null, detail), as on the error path; a missing
                // one as (model, model), which listeners read as offline.
                StationDetailModel detail = firstStation(stationListModel);
                for (StationSearchListener listener : listeners) {
                    if (detail != null) {
                        listener.onStationLoaded(null, detail);
                    } else {
                        listener.onStationLoaded(model, model);
                    }
                }
            }

            @Override
            public void onLoadError(int pageflag, int errorcode, String errormsg) {
                // Parsed the same way as in loadStationDetail; a station recovered here is also
                // sent with null first, and nothing is sent when parsing fails.
                if (!TextUtils.isEmpty(errormsg)) {
                    StationDetailModel stationEntity = null;
                    try {
                        JSONObject json = new JSONObject(errormsg);
                        if (json.has("data")) {
                            JSONObject js = json.getJSONArray("data").getJSONObject(0);
                            if (js != null) {
                                Gson gson = new Gson();
                                stationEntity = gson.fromJson(js.toString(), StationDetailModel.class);
                            }
                        }
                    } catch (JSONException e) {
                    }
                    if (stationEntity != null) {
                        for (StationSearchListener listener : listeners) {
                            listener.onStationLoaded(null, stationEntity);
                        }
                    }
                }
            }
        });
        loader.reload();
    }

    /** The station a batch answer carries, or null when it carries none. */
    private static StationDetailModel firstStation(StationBatchListModel stationListModel) {
        // A null answer, a null list or an empty list all give null; otherwise only the first
        // element is used.
        return stationListModel != null && stationListModel.list != null
                && !stationListModel.list.isEmpty() ? stationListModel.list.get(0) : null;
    }

    /**
     * Builds an axis-aligned box around the segment between two points, widened by searchRadius on
     * each side. Example: (lng 116.40, lat 39.90) and (116.38, 39.92) with radius 0.01 give left
     * 116.37, right 116.41, top 39.93, bottom 39.89 before projection.
     */
    private com.obdavel.business.map.clusterutil.projection.Bounds buildSearchBounds(LatLng start, LatLng end, double searchRadius) {
        double XLeft, XRight, YTop, YBottom;
        if (start.longitude >= end.longitude) {
            XLeft = end.longitude;
            XRight = start.longitude;
        } else {
            XLeft = start.longitude;
            XRight = end.longitude;
        }

        if (start.latitude >= end.latitude) {
            YTop = start.latitude;
            YBottom = end.latitude;
        } else {
            YTop = end.latitude;
            YBottom = start.latitude;
        }

        com.obdavel.business.map.clusterutil.projection.BoundsProjection progection = new com.obdavel.business.map.clusterutil.projection.BoundsProjection(1d);
        // The corners are passed as top-left then bottom-right, where top is the larger latitude.
        com.obdavel.business.map.clusterutil.projection.Bounds bounds = progection.toBounds(XLeft - searchRadius, YTop + searchRadius, XRight + searchRadius, YBottom - searchRadius);

        return bounds;
    }

}
