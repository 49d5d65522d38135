/*
 * Lets the user choose a route location and returns it to the caller with RESULT_OK, as a
 * RoadPlanLocationEntity extra under "RoadPlanLocationEntity". The choices are the current
 * location, the saved home and company locations, database search history, and typed search.
 * Typing clears the results and requests Baidu suggestions; a load-more on the result list runs a
 * paged city POI search. Both listeners fill searchResults, which backs searchAdapter. onResume
 * reloads the common locations and the history, so changes made in CommonLocationSettingActivity
 * show on return.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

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
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.DialogHelper;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.database.dao.RoadplanSearchHistoryDAO;
import com.obdavel.xianyidian.data.database.model.DBRoadplanSearchHistory;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.data.persistent.PreferencesUtil;
import com.obdavel.xianyidian.model.params.RoadPlanLocationEntity;
import com.obdavel.xianyidian.module.roadplan.adapter.RoadPlanLocationHistoryAdapter;
import com.obdavel.xianyidian.module.roadplan.adapter.RoadPlanSearchLocationAdapter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@ContentLayout(R.layout.activity_choice_location)
public class ChoiceLocationActivity extends BaseActivity {
    public static final int MODE_PICK = 1;
    public static final int MODE_SETTING = 2;
    public static final String FROM_TYPE_KEY = "FROM_TYPE";
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_cancel)
    ImageView searchCancel;
    @BindView(R.id.my_location)
    LinearLayout myLocation;
    @BindView(R.id.common_location_home)
    LinearLayout commonLocationHome;
    @BindView(R.id.common_location_company)
    LinearLayout commonLocationCompany;
    @BindView(R.id.common_location_layout)
    LinearLayout commonLocationLayout;
    @BindView(R.id.common_location_home_detail)
    TextView commonLocationHomeDetail;
    @BindView(R.id.common_location_company_detail)
    TextView commonLocationCompanyDetail;
    @BindView(R.id.location_list)
    ListView locationList;
    @BindView(R.id.search_location_list)
    LoadMoreListView searchLocationList;
    @BindView(R.id.location_list_line)
    View locationListline;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    /**
     * History rows in the order the DAO returns them. It stays null when the screen is opened with
     * fromSetting, because refreshSearchHistory then skips the load.
     */
    private List<DBRoadplanSearchHistory> searchHistory;
    /**
     * Read from the "fromSetting" intent extra. When true, the common locations and the history
     * are hidden and never loaded.
     */
    private boolean fromSetting;
    private RoadPlanLocationEntity homeLocation;
    private RoadPlanLocationEntity companyLocation;
    private RoadPlanLocationHistoryAdapter historyAdapter;
    /**
     * 地址联想搜索
     */
    private SuggestionSearch suggestionSearch;
    /**
     * Shared by the suggestion and POI listeners. Each text change clears it, so results always
     * belong to the current keyword.
     */
    private List<RoadPlanLocationEntity> searchResults = new ArrayList<>();
    private PoiSearch poiSearch = null;
    /**
     * The next POI page to request. onLoadMore sends it and then increments it.
     */
    private int pageNum;
    private RoadPlanSearchLocationAdapter searchAdapter;
    /**
     * The suggestion listener sends message 0 here. The handler ignores the message contents and
     * pushes searchResults to the adapter and the footer.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            searchAdapter.setLocations(searchResults);
            searchLocationList.updateFooter(true);
        }

    };
    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("位置搜索");
    }

    private View footerView;

    @Override
    protected void initAll(Bundle savedInstanceState) {
        // initListeners runs first because it creates the adapters that the text watcher and
        // search listeners use. initFooterView must run before refreshSearchHistory can add
        // footerView.
        super.initAll(savedInstanceState);
        initListeners();
        initTitleBar();
        showSoftInput();
        initFooterView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a home or company location just set in
        // CommonLocationSettingActivity appears immediately.
        homeLocation = UserCache.getInstance().getRoadPlanHomeLocation();
        companyLocation = UserCache.getInstance().getRoadPlanCompanyLocation();
        updateCommonLocations();
        refreshSearchHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both search objects are created in showSoftInput; destroying them releases them along
        // with this screen.
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }

        if (poiSearch != null) {
            poiSearch.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked: any RESULT_OK is forwarded as this screen's result, passing
        // the same extra on, and then the picker closes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent().putExtra("RoadPlanLocationEntity", data.getSerializableExtra("RoadPlanLocationEntity")));
            finish();
        }
    }

    @OnClick({R.id.back_img, R.id.my_location, R.id.common_location_company, R.id.common_location_home, R.id.search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.common_location_company:
                // A null company location means none is set yet, so the tap opens the setting
                // screen instead of returning a result.
                if (companyLocation == null) {
                    com.umeng.analytics.MobclickAgent.onEvent(this, "roadplan_common_setting_click");
                    EventTracker.onEvent(this, "roadplan_common_setting_click");
                    ActivityUtils.startActivityWithSlide(this, new Intent(this, CommonLocationSettingActivity.class));
                } else {
                    com.umeng.analytics.MobclickAgent.onEvent(this, "roadplan_common_click");
                    EventTracker.onEvent(this, "roadplan_common_click");
                    setResult(RESULT_OK, new Intent().putExtra("RoadPlanLocationEntity", companyLocation));
                    finish();
                }
                break;
            case R.id.common_location_home:
                if (homeLocation == null) {
                    com.umeng.analytics.MobclickAgent.onEvent(this, "roadplan_common_setting_click");
                    EventTracker.onEvent(this, "roadplan_common_setting_click");
                    ActivityUtils.startActivityWithSlide(this, new Intent(this, CommonLocationSettingActivity.class));
                } else {
                    com.umeng.analytics.MobclickAgent.onEvent(this, "roadplan_common_click");
                    EventTracker.onEvent(this, "roadplan_common_click");
                    setResult(RESULT_OK, new Intent().putExtra("RoadPlanLocationEntity", homeLocation));
                    finish();
                }
                break;
            case R.id.my_location:
                com.umeng.analytics.MobclickAgent.onEvent(this, "roadplan_location_mylocation");
                EventTracker.onEvent(this, "roadplan_location_mylocation");
                // The row is hidden in initListeners when no location is known. A tap here
                // converts the stored location and labels it with showName.
                RoadPlanLocationEntity entity = RoadPlanLocationEntity.fromBDLocation(MemoryDataStore.getInstance()
                        .getDbLocation());
                entity.showName = "我的位置";
                setResult(RESULT_OK, new Intent()
                        .putExtra("RoadPlanLocationEntity", entity));
                finish();
                break;
            case R.id.search_cancel:
                // Setting empty text fires onTextChanged with length 0, which hides the results
                // and shows the info layout again.
                searchEdit.setText("");
                break;
        }
    }

    @OnItemClick(R.id.location_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position equal to the history size is the clear-history footer. For example, with 3
        // entries, positions 0–2 are entries and 3 is the footer, which is skipped here.
        if (position != searchHistory.size()) {
            com.umeng.analytics.MobclickAgent.onEvent(this, "roadplan_location_history_click");
            EventTracker.onEvent(this, "roadplan_location_history_click");
            setResult(RESULT_OK, new Intent().putExtra("RoadPlanLocationEntity", RoadPlanLocationEntity
                    .fromDBHistory(searchHistory.get(position))));
            finish();
        }
    }

    private void initListeners() {
        fromSetting = getIntent().getBooleanExtra("fromSetting", false);
        // Opened from the settings flow, only search is offered, so the common locations and the
        // history list are hidden.
        if (fromSetting) {
            commonLocationLayout.setVisibility(View.GONE);
            locationList.setVisibility(View.GONE);
            locationListline.setVisibility(View.INVISIBLE);

        }
        // No stored location means "my location" could not be built, so the row is removed.
        if (MemoryDataStore.getInstance().getDbLocation() == null) {
            myLocation.setVisibility(View.GONE);
        }
        historyAdapter = new RoadPlanLocationHistoryAdapter(this);
        locationList.setAdapter(historyAdapter);

        searchAdapter = new RoadPlanSearchLocationAdapter(this);
        searchLocationList.setAdapter(searchAdapter);

    }

    private void initTitleBar() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // An empty box shows the info layout (common locations and history) again and
                // empties the results.
                if (cs.length() <= 0) {
                    searchCancel.setVisibility(View.GONE);
                    infoLayout.setVisibility(View.VISIBLE);
                    searchLocationList.setVisibility(View.GONE);
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                }else{
                    // Results arrive asynchronously in the suggestion listener set up in
                    // showSoftInput.
                    searchCancel.setVisibility(View.VISIBLE);
                    infoLayout.setVisibility(View.GONE);
                    searchLocationList.setVisibility(View.VISIBLE);
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    suggestionSearch
                            .requestSuggestion(new SuggestionSearchOption().keyword(cs.toString())
                                    .city(getString(R.string.search_city)));
                }
                // Reset so the first load-more asks for page 0, the first page of the POI search
                // for the new keyword.
                pageNum = 0;
            }
        });

        searchLocationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
                // Items come from searchAdapter as entities; a null item leaves the screen open.
                RoadPlanLocationEntity entity = (RoadPlanLocationEntity) parent.getAdapter().getItem(position);
                if (entity != null) {
                    // The pick is saved to history before the result is returned.
                    saveSearchHistory(entity);
                    Intent intent = new Intent();
                    intent.putExtra("RoadPlanLocationEntity", entity);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        searchLocationList.setOnloadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for page pageNum of the current text, then advances it. After typing, the
                // first load asks for page 0 and the next for page 1. Each page is appended in
                // onGetPoiResult.
                poiSearch.searchInCity(new PoiCitySearchOption().city(getString(R.string.search_city))
                        .keyword(searchEdit.getText().toString()).pageNum(pageNum));
                pageNum++;
            }
        });
    }

    private void showSoftInput() {
        // 地址联想搜索
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // Cleared before the null check, so a suggestion response replaces everything
                // earlier, including POI pages already added.
                searchResults.clear();
                if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                    return;
                }

                List<SuggestionResult.SuggestionInfo> results = suggestionResult.getAllSuggestions();
                for (int i = 0; i < results.size(); i++) {
                    RoadPlanLocationEntity entity = new RoadPlanLocationEntity();
                    SuggestionResult.SuggestionInfo suggestionInfo = results.get(i);
                    if (suggestionInfo != null) {
                        // baiduName is the city and district joined, or whichever of the two is
                        // non-empty; key becomes the address.
                        if (!TextUtils.isEmpty(suggestionInfo.city) && !TextUtils.isEmpty(suggestionInfo.district)) {
                            entity.baiduName = suggestionInfo.city + suggestionInfo.district;
                        } else if (!TextUtils.isEmpty(suggestionInfo.city)) {
                            entity.baiduName = suggestionInfo.city;
                        } else if (!TextUtils.isEmpty(suggestionInfo.district)) {
                            entity.baiduName = suggestionInfo.district;
                        }

                        if (!TextUtils.isEmpty(suggestionInfo.key)) {
                            entity.address = suggestionInfo.key;
                        }

                        // Suggestions without a point are dropped, so every result added here has
                        // coordinates.
                        if (suggestionInfo.pt != null) {
                            if (!TextUtils.isEmpty(suggestionInfo.pt.latitude + "")) {
                                entity.latitude = suggestionInfo.pt.latitude;
                            }
                            if (!TextUtils.isEmpty(suggestionInfo.pt.longitude + "")) {
                                entity.longitude = suggestionInfo.pt.longitude;
                            }
                            searchResults.add(entity);
                        }
                    }
                }
                // Hands the adapter update to resultHandler.
                resultHandler.sendEmptyMessage(0);
            }
        });
        // 创建POI搜索实例
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {

            @Override
            public void onGetPoiResult(PoiResult result) {
                // A missing result or "not found" shows a toast and calls updateFooter(false).
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    Toast.makeText(activity, "未找到更多结果", Toast.LENGTH_LONG).show();
                    searchLocationList.updateFooter(false);
                    return;
                }
                // Successful pages are appended to searchResults, after any suggestions already in
                // it.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> poiInfos = result.getAllPoi();
                    if (poiInfos == null || poiInfos.size() == 0) {
                        return;
                    }
                    int poiInfosSize = poiInfos.size();
                    for (int i = 0; i < poiInfosSize; i++) {
                        RoadPlanLocationEntity entity = new RoadPlanLocationEntity();
                        PoiInfo poiInfo = poiInfos.get(i);
                        // A place without a point can't be a route's end, as suggestions without one aren't.
                        if (poiInfo != null && poiInfo.location == null) {
                            continue;
                        }
                        if (poiInfo != null) {
                            if (!TextUtils.isEmpty(poiInfo.name)) {
                                // The POI name fills address and the POI address fills baiduName.
                                // This matches suggestions, where key goes to address and the city
                                // or district to baiduName.
                                entity.address = poiInfo.name;
                            }
                            if (!TextUtils.isEmpty(poiInfo.address)) {
                                entity.baiduName = poiInfo.address;
                            }
                            if (!TextUtils.isEmpty(poiInfo.location.latitude + "")) {
                                entity.latitude = poiInfo.location.latitude;
                            }
                            if (!TextUtils.isEmpty(poiInfo.location.longitude + "")) {
                                entity.longitude = poiInfo.location.longitude;
                            }

                        }
                        searchResults.add(entity);
                    }
                    searchAdapter.notifyDataSetChanged();
                    searchLocationList.updateFooter(true);
                } else {
                    // Any other error code calls updateFooter(false) without adding results.
                    searchLocationList.updateFooter(false);
                }

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }
        });
    }

    private void updateCommonLocations() {
        // An unset location shows blank detail text instead of an address.
        commonLocationHomeDetail.setText(homeLocation == null ? "" : homeLocation.address);
        commonLocationCompanyDetail.setText(companyLocation == null ? "" : companyLocation.address);
    }

    private void refreshSearchHistory() {
        // In settings mode the history stays unloaded, leaving searchHistory null.
        if(!fromSetting ) {
            RoadplanSearchHistoryDAO roadplanSearchHistoryDAO = new RoadplanSearchHistoryDAO(this);
            searchHistory = roadplanSearchHistoryDAO.query();
            historyAdapter.setItems(searchHistory);
            if (searchHistory != null && !searchHistory.isEmpty()) {
                locationListline.setVisibility(View.VISIBLE);
                // The footer count check keeps repeated resumes from adding the clear-history
                // footer twice.
                if(locationList.getFooterViewsCount() == 0)
                locationList.addFooterView(footerView);
            } else{
                locationListline.setVisibility(View.INVISIBLE);
                // With no history, the clear footer is removed, so no empty list offers clearing.
                locationList.removeFooterView(footerView);
            }
        }
    }

    private void initFooterView() {
        // Inflated only once, so add and remove calls always refer to the same view.
        if (footerView == null) {
            footerView = LayoutInflater.from(this).inflate(R.layout.footer_roadplan_history, null);
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the history in memory, in the adapter and in the database, and
                    // removes the footer.
                    searchHistory.clear();
                    historyAdapter.setItems(searchHistory);
                    locationList.removeFooterView(footerView);
                    RoadplanSearchHistoryDAO dao=new RoadplanSearchHistoryDAO(activity);
                    dao.clear();
                }
            });
        }
    }

    private void saveSearchHistory(RoadPlanLocationEntity location) {
        RoadplanSearchHistoryDAO dao=new RoadplanSearchHistoryDAO(this);
        // Only the first stored row with the same address is deleted before the new row is
        // inserted, so one pick leaves one row for that address.
        if (searchHistory != null) {
            for (DBRoadplanSearchHistory sh : searchHistory) {
                if (TextUtils.equals(sh.getAddress(), location.address)) {
                    dao.delete(sh);
                    break;
                }
            }
        }
        dao.insert(location.toDBHistory());
    }

    private void showGuideIfFirstTime() {
        // Default 0 means not shown yet. The flag is set to 1 before showGuide runs, so the guide
        // appears once per install of the preferences.
        if (PreferencesUtil.get().getInt("first_in_roadplan_choiceLocation_activity", 0) == 0) {
            PreferencesUtil.get().put("first_in_roadplan_choiceLocation_activity", 1);
            showGuide();
        }
    }

    private void showGuide() {
        DialogHelper.showGuideDialog(this, 4,null);
    }
}
