/*
 * Map search screen: an empty box lists the saved search history, and each keystroke starts a
 * local station-keyword query on a background thread plus a city-limited suggestion request. Both
 * sets of results are merged into displayedEntries on the main thread through uiHandler. Pulling
 * up for more runs a paged POI city search that appends places to the same list. Tapping a row
 * sends analytics, saves the row as history, posts a SearchResultEvent carrying a PointInfo and
 * finishes. On start, the local keyword table is replaced when the server reports a newer keywords
 * version than the stored one.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.obdavel.common.lib.util.KeyboardUtils;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.data.database.dao.LocalKeywordsDao;
import com.obdavel.xianyidian.data.database.dao.SearchHistoryDao;
import com.obdavel.xianyidian.data.database.model.DBLocalKeywords;
import com.obdavel.xianyidian.data.database.model.DBSearchHistory;
import com.obdavel.xianyidian.data.database.util.DBUtil;
import com.obdavel.xianyidian.data.network.loader.KeywordsListLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.persistent.PreferencesUtil;
import com.obdavel.xianyidian.model.event.SearchResultEvent;
import com.obdavel.xianyidian.model.params.KeywordsListModel;
import com.obdavel.xianyidian.model.params.PointInfo;
import com.obdavel.xianyidian.model.params.SearchEntity;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationListModel;
import com.obdavel.xianyidian.module.pilemap.adapter.SearchHistoryAdapter;
import com.obdavel.xianyidian.module.view.xlistview.XListView;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图搜索页
 */
@ContentLayout(value = R.layout.activity_map_search)
public class SearchActivity extends BaseActivity implements OnGetPoiSearchResultListener,
        OnGetSuggestionResultListener, XListView.PullListener {

    /**
     * Value of SearchEntity.type for rows from the local keyword database; on tap, only this type
     * reports station_id and carrier_id.
     */
    private static final int TYPE_STATION = 1;             //数据库搜索出来的站点
    /**
     * Value of SearchEntity.type for suggestion and POI rows from the map search services; these
     * carry a name and coordinates but no station id.
     */
    private static final int TYPE_POI = 2;                 //POI搜索出来的站点

    /**
     * Intent extra read by readIntentExtras; when it is absent the screen treats itself as map
     * mode, and the value is passed on as PointInfo.isMap.
     */
    public static final String EXTRA_IS_MAP = "IS_MAP";
    @BindView(R.id.searchkey)
    EditText searchkey;
    @BindView(R.id.delete_image_view)
    ImageView deleteImageView;
    @BindView(R.id.lv_search)
    XListView listView;

    /**
     * Adapter over displayedEntries; item click positions are offset by one against this list, so
     * position 1 is index 0.
     */
    public SearchHistoryAdapter adapter;
    /**
     * Rows currently shown: history when the box is empty, otherwise search results. Both the text
     * watcher and loadSearchHistory clear it before refilling.
     */
    private ArrayList<SearchEntity> displayedEntries;
    /**
     * True while the box is empty. uiHandler ignores merge messages in that state, so late results
     * for old text don't overwrite the history list.
     */
    private boolean searchIdle = true;

    private boolean isMapMode;
    /**
     * POI page requested by the next onLoadMore; reset to 0 on each new keyword.
     */
    private int pageNum = 0;
    private PoiSearch poiSearch = null;
    private SuggestionSearch suggestionSearch = null;

    /**
     * Local station rows for the current keyword, handed over on the main thread and emptied once
     * merged into displayedEntries.
     */
    private ArrayList<SearchEntity> localResults = new ArrayList<>();
    /**
     * Up to three suggestions that have coordinates, filled by onGetSuggestionResult and emptied
     * once uiHandler puts them at the top of the list.
     */
    private ArrayList<SearchEntity> suggestionResults = new ArrayList<>();

    /**
     * Merges whatever is pending in localResults and suggestionResults on each message; the
     * message content is ignored, so senders just post an empty message.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!searchIdle) {
                // With no local rows pending, the footer shows a no-result message and paging is
                // turned off; a later block in the same pass that merges rows switches both back
                // on.
                if (localResults.size() == 0 && localResults.size() == 0) {
                    adapter.updateFooter(true, "未搜索到相关站点");
                    listView.setPullLoadEnable(false);
                }

                if (localResults != null && localResults.size() > 0) {
                    // Local rows are appended after repeats by station id are removed.
                    addUniqueEntities(localResults);
                    localResults.clear();
                    adapter.updateFooter(false, "");
                    listView.setPullLoadEnable(true);
                }

                if (suggestionResults != null && suggestionResults.size() > 0) {
                    // Suggestions go to the front, ahead of local stations: shown rows [A, B] plus
                    // suggestions [S1, S2] give [S1, S2, A, B].
                    displayedEntries.addAll(0,suggestionResults);
                    suggestionResults.clear();
                    adapter.updateFooter(false, "");
                    listView.setPullLoadEnable(true);
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Releases both search services created in initSearchServices.
        poiSearch.destroy();
        suggestionSearch.destroy();
        super.onDestroy();
    }

    /**
     * 过滤掉重复的搜索结果
     * @param tempDatas 新增的搜索结果
     */
    private void addUniqueEntities(ArrayList<SearchEntity> tempDatas) {
        // Tracks station ids seen in this batch only; rows already in displayedEntries are not
        // compared. Ids ["7", "7", "9"] add two entries, and a null id is kept once.
        ArrayList<String> mAddData = new ArrayList<>();
        for (SearchEntity entity : tempDatas) {
            if (!mAddData.contains(entity.station_id)) {
                mAddData.add(entity.station_id);
                displayedEntries.add(entity);
            }
        }
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // Order matters: the search services and their listeners exist before any text change can
        // search, and initListView creates displayedEntries and the adapter that loadSearchHistory
        // fills.
        initSearchServices();
        readIntentExtras();
        initListView();
        loadSearchHistory();
        loadStationKeywords();
    }

    /**
     * Brings the local station keywords up to the server's version; each station's name, place and carrier come from
     * the cached station list.
     */
    private void loadStationKeywords() {
        // Stored keywords version, 0 on first run; it is sent with the request and later compared
        // with the server's version.
        final int version = PreferencesUtil.get().getInt("keywords_version", 0);
        KeywordsListLoader loader = new KeywordsListLoader();
        loader.setRequestParams(version);
        loader.setLoadListener(new LoaderListener<KeywordsListModel>() {
            @Override
            public void onLoadEnd(int pageflag, KeywordsListModel model) {
                // Station details come from the cached full station list. Without that list
                // nothing is written and the stored version stays, so the update is tried again
                // next start.
                StationListModel stations = DBUtil.getCache("K_CACHE_KEY_STATIONALL");
                // Skips the update unless the reply has a keyword list with a strictly higher
                // version: stored 5 with server 5 changes nothing, while server 6 rewrites the
                // table.
                if (model == null || model.keywords_lists == null || model.version <= version
                        || stations == null || stations.site_lists == null) {
                    return;
                }
                // Indexes stations by id so each keyword entry finds its station in one lookup; a
                // repeated id keeps the last station in the list.
                Map<String, StationDetailModel> byId = new HashMap<>();
                for (StationDetailModel station : stations.site_lists) {
                    byId.put(station.station_id, station);
                }
                List<DBLocalKeywords> rows = new ArrayList<>();
                for (KeywordsListModel.Keywords keywords : model.keywords_lists) {
                    StationDetailModel station = byId.get(keywords.station_id);
                    // Keyword entries whose station is missing from the cache or has no geo data
                    // are dropped.
                    if (station != null && station.geo != null) {
                        rows.add(new DBLocalKeywords(station.station_id, String.valueOf(station.carrier_id), station.title,
                                station.geo.location, keywords.keywords, station.geo.latitude, station.geo.longitude));
                    }
                }
                LocalKeywordsDao dao = new LocalKeywordsDao();
                // The whole table is replaced, not merged, and the new version is stored only
                // after the rows are written.
                dao.deleteAllKeywords();
                dao.addKeywordsList(rows);
                PreferencesUtil.get().put("keywords_version", model.version);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
            }
        });
        loader.reload();
    }

    private void initSearchServices() {
        poiSearch = PoiSearch.newInstance();
        suggestionSearch = SuggestionSearch.newInstance();
        // The activity itself receives both result callbacks.
        poiSearch.setOnGetPoiSearchResultListener(this);
        suggestionSearch.setOnGetSuggestionResultListener(this);

    }

    /**
     * 读取启动该页面的Intent所携带的数据
     */
    private void readIntentExtras() {
        // Defaults to map mode when the extra is missing.
        isMapMode = getIntent().getBooleanExtra(EXTRA_IS_MAP, true);
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        // Pull-down refresh is never used; pull-up paging starts disabled and is enabled once
        // results are merged.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);

        displayedEntries = new ArrayList<>();
        adapter = new SearchHistoryAdapter(activity, displayedEntries, true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // With 3 entries, position 4 (just past the last entry) opens the clear-history
                // confirmation; positions 1 to 3 pick entries, and other positions such as 0 do
                // nothing.
                if (displayedEntries.size() > 0 && position == displayedEntries.size() + 1) {//显示弹出确认窗口
                    showClearHistoryDialog();

                } else {
                    // 这里判断添加有历史记录的逻辑
                    if (position - 1 >= 0 && position - 1 <= displayedEntries.size() - 1) {//点击搜索历史或搜索结果
                        try {
                            // Position 1 maps to index 0.
                            final SearchEntity searchEntity = displayedEntries.get(position - 1);
                            // Analytics payload: the typed keyword plus the tapped entry. Station
                            // rows add station and carrier ids, POI rows only name and
                            // coordinates, and any other type sends just the keyword.
                            HashMap<String, String> map_value = new HashMap<>();
                            map_value.put("keyworks", searchkey.getText().toString().trim());
                            switch (searchEntity.type) {
                                case TYPE_STATION:
                                    map_value.put("name", searchEntity.name);
                                    map_value.put("station_id", searchEntity.station_id);
                                    map_value.put("carrier_id", searchEntity.carrier_id);
                                    map_value.put("latitude", "" + searchEntity.latitude);
                                    map_value.put("longitude", "" + searchEntity.longitude);
                                    break;
                                case TYPE_POI:
                                    map_value.put("name", searchEntity.name);
                                    map_value.put("latitude", "" + searchEntity.latitude);
                                    map_value.put("longitude", "" + searchEntity.longitude);
                                    break;
                            }
                            // The same payload goes to two analytics services.
                            com.umeng.analytics.MobclickAgent.onEventValue(activity, "search", map_value, 0);
                            EventTracker.onEvent(activity, "search", map_value);

                            // History is written before finishWithResult, which closes the screen.
                            saveSearchHistory(searchEntity);//把该条搜索记录添加到搜索记录中
                            finishWithResult(searchEntity);//发送搜索结果并关闭搜索页面
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // 文本搜索框输入时会动态搜索，需要显示出来。
        searchkey.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Marks a search as running so uiHandler will merge results, and empties the list
                // at once so rows for the previous text disappear.
                searchIdle = false;
                displayedEntries.clear();
                listView.stopLoadMore();
                adapter.notifyDataSetChanged();
                // Empty text returns to the history view; searchIdle goes back to true so late
                // results for the old text are dropped.
                if (cs.length() <= 0) {
                    searchIdle = true;
                    listView.setPullLoadEnable(false);
                    adapter.updateFooter(true, "无搜索记录");
                    loadSearchHistory();    //加载搜索记录
                    deleteImageView.setVisibility(View.INVISIBLE);
                } else {
                    adapter.updateFooter(false, "");
                    // A new keyword restarts POI paging; onLoadMore increments this after each
                    // request, so the first request asks for page 0.
                    pageNum = 0;
                    deleteImageView.setVisibility(View.VISIBLE);
                    // Starts both the local query and the suggestion request for the full current
                    // text.
                    searchKeyword(cs.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });


    }

    /**
     * 搜索建议
     * 搜索关键词sug检索方法响应此结果类型
     */
    @Override
    public void onGetSuggestionResult(final SuggestionResult res) {

        // Pending suggestions are cleared first, so a null or empty reply removes earlier ones
        // before they can be merged.
        suggestionResults.clear();
        if (res == null || res.getAllSuggestions() == null) {
            return;
        } else {

            List<SuggestionResult.SuggestionInfo> allSuggestions = res.getAllSuggestions();
            // Local cap that shadows the pageNum field: 5 suggestions yield 3, and 2 yield 2.
            int pageNum = 3; //最多只取3条建议
            if(allSuggestions.size()<=pageNum){
                pageNum = allSuggestions.size();
            }
            for (int i = 0; i < pageNum; i++) {
                SearchEntity searchEntity = new SearchEntity();
                SuggestionResult.SuggestionInfo location = allSuggestions.get(i);
                if (location != null) {
                    // Address is city plus district when both are present, otherwise whichever one
                    // exists, otherwise left unset.
                    if(!TextUtils.isEmpty(location.city)&&!TextUtils.isEmpty(location.district)){
                        searchEntity.address = location.city+location.district;
                    }else if(!TextUtils.isEmpty(location.city)){
                        searchEntity.address = location.city;
                    }else if(!TextUtils.isEmpty(location.district)){
                        searchEntity.address = location.district;
                    }
                    if(!TextUtils.isEmpty(location.key)){
                        searchEntity.name = location.key;
                    }

                    if(location.pt!=null){
                        if(!TextUtils.isEmpty(String.valueOf(location.pt.latitude))){
                            searchEntity.latitude = location.pt.latitude;
                        }
                        if(!TextUtils.isEmpty(String.valueOf(location.pt.longitude))){
                            searchEntity.longitude = location.pt.longitude;
                        }
                    }
                    searchEntity.type = TYPE_POI;
                    // Suggestions without a point are built but not queued, so fewer than three
                    // may be added.
                    if(location.pt!=null){
                        suggestionResults.add(searchEntity);
                    }
                }
            }

            // Sent even when no suggestion was kept, so uiHandler still refreshes the footer and
            // list.
            uiHandler.sendEmptyMessage(0);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 获取POI搜索结果，包括searchInCity，searchNearby，searchInBound返回的搜索结果
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        // Ends the pull-up loading indicator before any outcome, including failures.
        listView.stopLoadMore();
        // A null reply or a not-found error only shows a toast; the list is left as is.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            showShortToast("未找到结果");
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> allPoi = result.getAllPoi();
            if (allPoi == null || allPoi.size() == 0)
                return;
            for (int i = 0; i < allPoi.size(); i++) {
                SearchEntity searchEntity = new SearchEntity();
                PoiInfo poiInfo = allPoi.get(i);
                // A place without a point can't be shown on the map, so it is left out, as
                // suggestions without one are.
                if (poiInfo != null && poiInfo.location == null) {
                    continue;
                }
                if (poiInfo != null) {
                    searchEntity.type = TYPE_POI;
                    if (!TextUtils.isEmpty(poiInfo.name)) {
                        searchEntity.name = poiInfo.name;
                    }
                    if (!TextUtils.isEmpty(poiInfo.address)) {
                        searchEntity.address = poiInfo.address;
                    }
                    if (!TextUtils.isEmpty(poiInfo.location.latitude + "")) {
                        searchEntity.latitude = poiInfo.location.latitude;
                    }
                    if (!TextUtils.isEmpty(poiInfo.location.longitude + "")) {
                        searchEntity.longitude = poiInfo.location.longitude;
                    }

                }

                // Appended after whatever is already shown, so each page grows the list; no repeat
                // check is done here.
                displayedEntries.add(searchEntity);

            }
            adapter.notifyDataSetChanged();

        } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            // Builds a toast listing each suggested city followed by a comma, e.g. cities A and B
            // produce the prefix, then "A,B,", then the suffix.
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            showShortToast(strInfo);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult arg0) {

    }
    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * 读取搜索记录
     */
    private void loadSearchHistory() {

        // Rows are replaced, not added to what is shown.
        if (displayedEntries.size() > 0) {
            displayedEntries.clear();
        }

        SearchHistoryDao searchHistoryDao = new SearchHistoryDao();
        // Rows are shown in the order the DAO returns them; no sorting is done here.
        List<DBSearchHistory> list = searchHistoryDao.querySearchHistory();
        if (list != null && list.size() >= 0) {
            for (DBSearchHistory searchHistory : list) {
                SearchEntity searchEntity = new SearchEntity();
                searchEntity.type = searchHistory.getType();
                if (searchHistory.getStation_id() != null) {
                    searchEntity.station_id = searchHistory.getStation_id();
                }
                if (searchHistory.getCarrier_id() != null) {
                    searchEntity.carrier_id = searchHistory.getCarrier_id();
                }
                if (searchHistory.getName() != null) {
                    searchEntity.name = searchHistory.getName();
                }
                if (searchHistory.getAddress() != null) {
                    searchEntity.address = searchHistory.getAddress();
                }
                // Coordinates are copied as they are; the string fields are copied only when they
                // are non-null.
                searchEntity.latitude = searchHistory.getLatitude();
                searchEntity.longitude = searchHistory.getLongitude();
                displayedEntries.add(searchEntity);
            }
            adapter.notifyDataSetChanged();

        }

    }

    /**
     * 保存新的搜索记录
     * 需要保证搜索记录没有重复的
     * @param searchEntity 保存的搜索结果地点信息
     */
    private void saveSearchHistory(SearchEntity searchEntity) {

        SearchHistoryDao searchHistoryDao = new SearchHistoryDao();
        List<DBSearchHistory> list = searchHistoryDao.querySearchHistory();
        // Only the first record with the same name is removed before inserting, so each name
        // appears at most once as long as this path is the only writer. A stored record with a
        // null name is compared safely.
        for (DBSearchHistory oldSearchHistory : list) {
            if (TextUtils.equals(oldSearchHistory.getName(), searchEntity.name)) {
                searchHistoryDao.deleteSearchHistory(oldSearchHistory);
                break;
            }
        }

        // The new record copies type, ids, name, address and coordinates; null strings are left
        // unset.
        DBSearchHistory searchHistory = new DBSearchHistory();
        searchHistory.setType(searchEntity.type);
        if (searchEntity.station_id != null) {
            searchHistory.setStation_id(searchEntity.station_id);
        }
        if (searchEntity.carrier_id != null) {
            searchHistory.setCarrier_id(searchEntity.carrier_id);
        }
        if (searchEntity.name != null) {
            searchHistory.setName(searchEntity.name);
        }
        if (searchEntity.address != null) {
            searchHistory.setAddress(searchEntity.address);
        }
        searchHistory.setLatitude(searchEntity.latitude);
        searchHistory.setLongitude(searchEntity.longitude);
        // Appended after the old same-name record, if any, was removed above.
        searchHistoryDao.addSearchHistory(searchHistory);
    }

    /**
     * 执行结束，并返回搜索结果
     * @param searchEntity 搜索结果
     */
    private void finishWithResult(SearchEntity searchEntity) {
        // PointInfo carries every field of the entry except its name, plus the map flag read from
        // the intent.
        PointInfo pointInfo = new PointInfo();
        pointInfo.type = (searchEntity.type);
        if (searchEntity.station_id != null) {
            pointInfo.station_id = (searchEntity.station_id);
        }
        if (searchEntity.carrier_id != null) {
            pointInfo.carrier_id = (searchEntity.carrier_id);
        }
        if (searchEntity.address != null) {
            pointInfo.address = (searchEntity.address);
        }
        pointInfo.latitude = (searchEntity.latitude);
        pointInfo.longitude = (searchEntity.longitude);
        pointInfo.isMap = isMapMode;
        // The choice goes out through the default EventBus rather than as an activity result, so a
        // subscriber to SearchResultEvent must be registered to receive it.
        org.greenrobot.eventbus.EventBus.getDefault().post(new SearchResultEvent(pointInfo));
        // Hides the keyboard before the screen closes.
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    /**
     * 清除所有搜索记录
     */
    private void clearHistory() {
        SearchHistoryDao searchHistoryDao = new SearchHistoryDao();
        searchHistoryDao.deleteAllSearchHistory();
    }

    /**
     * 确认清除搜索记录
     */
    private void showClearHistoryDialog() {
        // Uses a custom layout on a transparent-themed dialog, so both buttons are wired by hand
        // below.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Theme_Transparent));
        final AlertDialog dialog = builder.create();
        View view = View.inflate(this, R.layout.dialog_clean_history, null);
        dialog.setView(view);

        TextView confirm_text_view = (TextView) view.findViewById(R.id.confirm_text_view);
        TextView cancel_text_view = (TextView) view.findViewById(R.id.cancel_text_view);

        confirm_text_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // After clearing, loadSearchHistory reads the now empty table, which leaves the
                // list empty.
                clearHistory();// 清除搜索历史
                loadSearchHistory();
                dialog.dismiss();

            }
        });

        cancel_text_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 发起关键字搜索，发起本地和网络两种搜索请求
     * 网络结果在 onGetSuggestionResult 中读取
     * @param key   搜索关键字
     */
    private void searchKeyword(final String key) {
        // The local database query runs off the main thread. The rows are collected on this thread
        // and handed to localResults on the main thread, only if the text has not changed since.
        new Thread() {
            @Override
            public void run() {
                // Collected in a list local to this thread, so the background thread never touches
                // localResults, which the main thread reads.
                final ArrayList<SearchEntity> found = new ArrayList<>();
                LocalKeywordsDao localKeywordsDao = new LocalKeywordsDao();
                List<DBLocalKeywords> queryKeywords = localKeywordsDao.queryStationByKeywords(key);

                if (queryKeywords != null) {
                    for (DBLocalKeywords l : queryKeywords) {
                        SearchEntity searchEntity = new SearchEntity();
                        searchEntity.type = (l.getType());
                        if (l.getStationId() != null) {
                            searchEntity.station_id = (l.getStationId());
                        }
                        if (l.getCarrier_id() != null) {
                            searchEntity.carrier_id = (l.getCarrier_id());
                        }
                        if (l.getName() != null) {
                            searchEntity.name = (l.getName());
                        }
                        if (l.getAddress() != null) {
                            searchEntity.address = (l.getAddress());
                        }
                        searchEntity.longitude = (l.getLongitude());
                        searchEntity.latitude = (l.getLatitude());
                        found.add(searchEntity);
                    }
                }

                // The suggestion request is issued from this background thread after the local
                // query; its reply arrives in onGetSuggestionResult.
                suggestionSearch.requestSuggestion((new SuggestionSearchOption())
                        .keyword(key).city(getString(R.string.search_city)));
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Results for text the user has since changed are discarded, e.g. a query
                        // for "ab" that finishes after the box reads "abc".
                        if (key.equals(searchkey.getText().toString())) {
                            localResults.clear();
                            localResults.addAll(found);
                            uiHandler.sendEmptyMessage(0);
                        }
                    }
                });

            }

        }.start();

    }

    @Override
    public void onRefresh() {
    }

    // 上拉加载(只有上拉加载，没有下拉刷新)
    @Override
    public void onLoadMore() {
        // Waits one second, then asks for the current page of places in the configured city, using
        // the text in the box at that moment.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                poiSearch.searchInCity((new PoiCitySearchOption())
                        .city(getString(R.string.search_city)).keyword(searchkey.getText().toString()).pageNum(pageNum));
                // Incremented after each request, so successive pulls fetch pages 0, 1, 2 for the
                // same keyword.
                pageNum++;
            }
        }, 1000);
    }

    @OnClick({R.id.iv_search_back, R.id.delete_image_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.delete_image_view:
                // Clearing the text runs the watcher's empty-text branch, which restores the
                // history list.
                searchkey.setText("");
                break;
        }
    }
}
