/*
 * Shows charging stations on a map and, as a second mode, a paged list of nearby stations,
 * switching between them with the iv_nearsite button. initAll creates a StationMapPresenter on the
 * MapView and binds RefreshFreeStationService. It then posts two delayed messages: one starts the
 * presenter and the other builds the nearby list, its filter popups and its loader. Every filter
 * choice is kept in screenHistory. FilterActivity sends changes back as a FilterEvent on EventBus,
 * and onScreenChange then refreshes either the map stations through the presenter or page 1 of the
 * list through NearsiteFilterLoader. List paging is shared between loadNearbyPage, which sets
 * currentPage, and the loader callback, which advances it.
 */
package com.obdavel.xianyidian.module.pilemap;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.permission.PermissionRequest;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.DialogHelper;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.data.cache.BannerCache;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.NearsiteFilterLoader;
import com.obdavel.xianyidian.model.event.FilterEvent;
import com.obdavel.xianyidian.model.event.SearchResultEvent;
import com.obdavel.xianyidian.model.params.BannerModel;
import com.obdavel.xianyidian.model.params.NearbyFilterModel;
import com.obdavel.xianyidian.model.params.NearsiteListModel;
import com.obdavel.xianyidian.model.params.PointInfo;
import com.obdavel.xianyidian.model.params.ScreenHistoryModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.mine.activity.BannerShowActivity;
import com.obdavel.xianyidian.module.mine.activity.MyFavorActivity;
import com.obdavel.xianyidian.module.pilemap.activity.FilterActivity;
import com.obdavel.xianyidian.module.pilemap.adapter.NearbyFilterAdapter;
import com.obdavel.xianyidian.module.pilemap.adapter.NearbyStationAdapter;
import com.obdavel.xianyidian.module.pilemap.map.IStationMapView;
import com.obdavel.xianyidian.module.pilemap.map.SearchActivity;
import com.obdavel.xianyidian.module.pilemap.map.StationActivity;
import com.obdavel.xianyidian.module.pilemap.map.StationMapPresenter;
import com.obdavel.xianyidian.module.pilemap.service.RefreshFreeStationService;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;
import com.obdavel.xianyidian.module.view.HomePileView;
import com.obdavel.xianyidian.presenter.fragment.ServicesView;
import com.obdavel.xianyidian.presenter.ui.base.BaseFragment;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 地图的主Fragment
 */
@ContentLayout(value = R.layout.fragment_home_map)
public class PileMapFragment extends BaseFragment implements IStationMapView,
		ServicesView {
	@BindView(R.id.bmapView)
	MapView mMapView;
	@BindView(R.id.pile_info_layout)
	HomePileView homePileView;
	@BindView(R.id.btn_category)
	ImageView btn_category;
	@BindView(R.id.rl_map_view)
	RelativeLayout rlMapView;
	@BindView(R.id.tv_traffic)
	ImageView tvTraffic;

	@BindView(R.id.tv_sort_type)
	TextView tvSortType;
	@BindView(R.id.tv_state_type)
	TextView tvStateType;
	@BindView(R.id.iv_sort_type)
	ImageView ivSortType;
	@BindView(R.id.iv_state_type)
	ImageView ivStateType;

	@BindView(R.id.lv_sort_filter)
	ListView lvSortFilter;
	@BindView(R.id.lv_state_filter)
	ListView lvStateFilter;
	@BindView(R.id.ll_nearby_filter_view)
	LinearLayout llNearbyFilterView;
	@BindView(R.id.listview)
	LoadMoreListView listview;
	@BindView(R.id.ll_nearby_view)
	LinearLayout llNearbyView;
	@BindView(R.id.fragment_map_banner_layout)
	RelativeLayout bannerLayout;
	@BindView(R.id.fragment_map_banner_content)
	ImageView bannerContent;
	@BindView(R.id.iv_nearsite)
	ImageView ivNearsite;
	@BindView(R.id.empty_view)
	AdapterEmptyView emptyView;
	/**
	 * Created in initAll and nulled in onDestroyView. Most methods here dereference it without a
	 * check, so they rely on being called while the view exists.
	 */
	private StationMapPresenter mapPresenter;
	/**
	 * Cached in initAll so the service is bound and unbound on the same context.
	 */
	private Activity activity;
	public static final int REQUEST_FILTER = 100;
	public static final int REQUEST_SEARCH = 200;
	public static final String INTENT_KEY = "intent_key";

	/**
	 * Shared filter state. It is sent to FilterActivity and rewritten by onScreenChange and the
	 * state popup. loadStationsByFilter and loadNearbyPage read it. special_type is split on "_"
	 * and its third part is read, so it must have at least three parts.
	 */
	private ScreenHistoryModel screenHistory = new ScreenHistoryModel();

	// filter类型 0:无 1:排序 2:状态
	private int filterType = 0;
	/**
	 * Built in initFilterLists. Index 0 is the default selection in both lists, and index 1 of the
	 * state list stands for screenHistory.free.
	 */
	private ArrayList<NearbyFilterModel> sortFilterItems;
	private ArrayList<NearbyFilterModel> stateFilterItems;
	/**
	 * One adapter serves both popup lists; setFilters swaps in whichever item list is being shown.
	 */
	private NearbyFilterAdapter filterAdapter;
	private NearbyStationAdapter nearbyStationAdapter;
	private NearsiteFilterLoader nearsiteLoader;
	public static final int SORT_TYPE = 1;
	private boolean nearbyMode = true;// true:地图模式，false：列表模式
	public static final int MSG_MAP_INIT = 1;
	public static final int MSG_NEARBY_INIT = 2;
	/**
	 * Messages are handled on the looper of the thread that constructed the fragment; initAll
	 * posts both of them.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_MAP_INIT:
				// Runs 500 ms after initAll; onDestroyView removes it if still pending, so it
				// never reaches a nulled presenter.
				mapPresenter.onStart();
				break;

			case MSG_NEARBY_INIT:
				// Until this runs, the filter lists, filterAdapter and nearbyStationAdapter are
				// still null.
				initNearbyList();
				break;
			}
		}
	};

	/** Keeps the stations' free pile counts fresh while the map lives. */
	private final ServiceConnection refreshConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Only this service's LocalBinder triggers scheduleRefresh; any other binder is
			// ignored.
			if (service instanceof RefreshFreeStationService.LocalBinder) {
				((RefreshFreeStationService.LocalBinder) service).getService().scheduleRefresh();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance survives activity recreation, so screenHistory and nearsiteLoader keep
		// their values; the view-bound presenter is still torn down in onDestroyView.
		setRetainInstance(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Lifecycle calls are forwarded to the presenter, which owns the MapView.
		mapPresenter.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapPresenter.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		mapPresenter.onStop();
	}

	@Override
	public void onDestroyView() {
		// Pending delayed init messages are dropped first, so neither can run after the presenter
		// below is nulled.
		handler.removeCallbacksAndMessages(null);
		// The presenter and the service binding are created together in initAll, so they are
		// released together, and the null check keeps this from running twice.
		if (mapPresenter != null) {
			mapPresenter.onDestroy();
			activity.unbindService(refreshConnection);
			mapPresenter = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter and the service binding went with the view in onDestroyView.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onPreCreateView(Bundle savedInstanceState) {
		super.onPreCreateView(savedInstanceState);
		// Asks for fine location at runtime before the view is built. loadNearbyPage sends no
		// request while no location is stored.
		PermissionRequest.with(this).runtime()
				.permission("android.permission.ACCESS_FINE_LOCATION").start();
	}

	@Override
	protected void initAll(Bundle savedInstanceState) {
		super.initAll(savedInstanceState);
		activity = getActivity();
		// An exception from register, such as one for registering the same subscriber a second
		// time, is printed and not rethrown.
		try {
			EventBus.getDefault().register(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// init runs here, while onStart waits for the delayed MSG_MAP_INIT.
		mapPresenter = new StationMapPresenter(getActivity(), this, mMapView);
		mapPresenter.init();
		// BIND_AUTO_CREATE starts the service if needed; refreshConnection then asks it to
		// schedule refreshes.
		activity.bindService(new Intent(activity, RefreshFreeStationService.class), refreshConnection,
				Context.BIND_AUTO_CREATE);

		// Both messages have the same delay and are queued in this order, so the map is started
		// before the list is built.
		handler.sendEmptyMessageDelayed(MSG_MAP_INIT, 500);
		handler.sendEmptyMessageDelayed(MSG_NEARBY_INIT, 500);
	}

	@Override
	public void showStationDetail(StationDetailModel stationEntity,
			double targetLatitude, double targetLongitude) {
		// A null station or an empty station_id hides the panel instead of showing it.
		if (null != stationEntity && !TextUtils.isEmpty(stationEntity.station_id)) {
			homePileView.setStationData(stationEntity, targetLatitude, targetLongitude);
			// MainActivity is told only on the change from GONE to VISIBLE, so picking another
			// station while the panel is open sends no second notice.
			if (homePileView.getVisibility() == View.GONE) {
				homePileView.setVisibility(View.VISIBLE);
				((MainActivity) getActivity()).onPileInfoShown();
			}
		} else {
			homePileView.setVisibility(View.GONE);
		}
	}

	@Override
	public void dismissLoading() {
		// Hides the pile info panel rather than a spinner. Acting only when the panel is visible
		// keeps onPileInfoHidden paired with onPileInfoShown, and it also deselects the map
		// marker.
		if (homePileView.getVisibility() != View.GONE) {
			((MainActivity) getActivity()).onPileInfoHidden();
			homePileView.setVisibility(View.GONE);
			resetMapState();
		}
	}

	@Override
	public void showBanner(BannerModel.Banner banner) {
		WindowManager wm = getActivity().getWindowManager();
		Display mDisplay = wm.getDefaultDisplay();
		int width = mDisplay.getWidth();
		RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) bannerContent
				.getLayoutParams();
		// Banner height keeps a 640:120 ratio to screen width; for example, a width of 1080 gives
		// 1080*120/640 = 202 after integer division.
		l.height = width * 120 / 640;

		// With no banner or URL, the layout is hidden and the category button is anchored under
		// ll_top.
		if (banner != null && !TextUtils.isEmpty(banner.banurl)) {
			ImageLoader.getInstance().displayImage(banner.banurl, bannerContent,
					ImageOptions.displayOptions, new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri, View view,
								Bitmap loadedImage) {
							// The banner appears only once its image has loaded, and only then is
							// the category button moved below it.
							bannerLayout.setVisibility(View.VISIBLE);

							RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) btn_category
									.getLayoutParams();
							lp.addRule(RelativeLayout.BELOW,
									R.id.fragment_map_banner_layout);
							btn_category.setLayoutParams(lp);
						}
					});
		} else {
			bannerLayout.setVisibility(View.GONE);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) btn_category
					.getLayoutParams();
			lp.addRule(RelativeLayout.BELOW, R.id.ll_top);
			btn_category.setLayoutParams(lp);
		}
	}

	@Override
	public void showMarker(Bitmap bitmap, String schemeId) {
		DialogHelper.showActivityDialog(getActivity(), bitmap, schemeId);
	}

	@Override
	public void onFragmentReady() {

	}

	@Override
	public void restoreState(Bundle data) {
	}

	/**
	 * Marks the given point with the presenter's end marker.
	 */
	public void showPoint(PointInfo info) {
		mapPresenter.showEndMarker(info);
	}

	public void resetMapState() {
		mapPresenter.deselectMarker();
	}

	/**
	 * Moves the map to the searched point.
	 */
	public void showSearchPoint(PointInfo information) {
		mapPresenter.focusOnPoint(information);
	}

	@OnClick({ R.id.btn_category, R.id.btn_loction,
			R.id.fragment_map_banner_close_btn, R.id.fragment_map_banner_content,
			R.id.iv_nearsite, R.id.ll_filter, R.id.ll_sort_type,
			R.id.ll_state_type, R.id.tv_collect, R.id.tv_search, R.id.tv_traffic })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_category:
			MobclickAgent.onEvent(getActivity(), "filter");// 友盟统计
			EventTracker.onEvent(getActivity(), "filter");// 自定义统计
			// fromType 0 makes onScreenChange refresh the map stations rather than the list.
			screenHistory.fromType = 0;
			openFilterActivity();
			dismissLoading();
			break;
		case R.id.btn_loction:
			mapPresenter.recenterMap();
			break;
		case R.id.fragment_map_banner_close_btn:
			bannerLayout.setVisibility(View.GONE);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) btn_category
					.getLayoutParams();
			lp.addRule(RelativeLayout.BELOW, R.id.ll_top);
			btn_category.setLayoutParams(lp);
			break;
		case R.id.fragment_map_banner_content:
			// Reads the cached banner; the detail page opens only when the banner has details.
			BannerModel.Banner banner = BannerCache.getInstance().getBanner();
			if (banner != null && !TextUtils.isEmpty(banner.details)) {
				ActivityUtils.startActivityWithSlide(getActivity(), new Intent(
						getActivity(), BannerShowActivity.class));
			}
			break;
		case R.id.iv_nearsite:
			// Map mode resets the popups, refreshes map stations with the current filters and
			// empties the list. List mode hides the pile panel and loads page 1.
			nearbyMode = !nearbyMode;
			if (nearbyMode) {// 切换至地图模式
				ivNearsite.setImageResource(R.drawable.nearby_pile);
				rlMapView.setVisibility(View.VISIBLE);
				llNearbyView.setVisibility(View.GONE);
				resetFilterSelection();
				loadStationsByFilter();

				nearbyStationAdapter.clearStations();// 清除上次数据
			} else {// 切换至附近站点列表
				ivNearsite.setImageResource(R.drawable.map);
				llNearbyView.setVisibility(View.VISIBLE);
				rlMapView.setVisibility(View.GONE);
				dismissLoading();
				loadNearbyPage(1);
				MobclickAgent.onEvent(getActivity(), "nearby_site");
				EventTracker.onEvent(getActivity(), "nearby_site");
			}
			break;
		case R.id.ll_filter:
			resetFilterSelection();
			MobclickAgent.onEvent(getActivity(), "filter");
			EventTracker.onEvent(getActivity(), "filter");
			// fromType 1 makes onScreenChange reload the nearby list after filtering.
			screenHistory.fromType = 1;
			openFilterActivity();
			break;
		case R.id.ll_sort_type:
			// Tapping the open header again closes it (0); tapping the other header switches to
			// it.
			if (filterType != 1) {
				filterType = 1;
			} else {
				filterType = 0;
			}
			updateFilterType(filterType);
			break;
		case R.id.ll_state_type:
			if (filterType != 2) {
				filterType = 2;
			} else {
				filterType = 0;
			}
			updateFilterType(filterType);
			break;
		case R.id.tv_collect:
			MobclickAgent.onEvent(getActivity(), "my_favor");
			EventTracker.onEvent(getActivity(), "my_favor");
			// Favourites open only when checkLogin returns true; the pile panel is hidden either
			// way.
			if(checkLogin()) {
				MyFavorActivity.start(getActivity());
			}
			dismissLoading();
			break;
		case R.id.tv_search:
			resetFilterSelection();
			ActivityUtils.startActivityWithSlide(getActivity(), new Intent(activity,
					SearchActivity.class).putExtra("IS_MAP", nearbyMode));
			break;
		case R.id.tv_traffic:
			MobclickAgent.onEvent(getActivity(), "road_condition");
			EventTracker.onEvent(getActivity(), "road_condition");
			// The icon is chosen from the state before toggling; when traffic is shown now, it is
			// about to be hidden, so the plain icon is set.
			tvTraffic
					.setImageResource(mapPresenter.isTrafficShown() ? R.drawable.g_traffic
							: R.drawable.g_traffic_sel);
			mapPresenter.toggleTraffic();
			break;
		}
	}

	/**
	 * Shows the popup for the chosen header, toggles that header's selected look and clears the
	 * other header. Any other value closes everything.
	 */
	private void updateFilterType(int filterType) {
		switch (filterType) {
		case 1:
			filterAdapter.setFilters(sortFilterItems);
			tvSortType.setSelected(!tvSortType.isSelected());
			ivSortType.setSelected(ivSortType.isSelected() ? false : true);
			tvStateType.setSelected(false);
			ivStateType.setSelected(false);
			llNearbyFilterView.setVisibility(View.VISIBLE);
			lvSortFilter.setVisibility(View.VISIBLE);
			lvStateFilter.setVisibility(View.GONE);
			break;
		case 2:
			filterAdapter.setFilters(stateFilterItems);
			tvSortType.setSelected(false);
			ivSortType.setSelected(false);
			tvStateType.setSelected(!tvStateType.isSelected());
			ivStateType.setSelected(ivStateType.isSelected() ? false : true);
			llNearbyFilterView.setVisibility(View.VISIBLE);
			lvSortFilter.setVisibility(View.GONE);
			lvStateFilter.setVisibility(View.VISIBLE);
			break;
		case 0:
		default:
			resetFilterSelection();
			break;
		}
	}

	/**
	 * Also resets filterType, so the next header tap opens its popup again instead of closing it.
	 */
	private void resetFilterSelection() {
		filterType = 0;
		tvSortType.setSelected(false);
		ivSortType.setSelected(false);
		tvStateType.setSelected(false);
		ivStateType.setSelected(false);
		llNearbyFilterView.setVisibility(View.GONE);
	}

	/**
	 * Results do not come back as an activity result; FilterActivity answers with a FilterEvent
	 * handled by onScreenChange.
	 */
	private void openFilterActivity() {
		Intent intent = new Intent(activity, FilterActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("screen_history", screenHistory);
		intent.putExtras(bundle);
		intent.putExtra("carrinfo_list",
				(Serializable) mapPresenter.getCarrierList());
		ActivityUtils.startActivityWithSlide(getActivity(), intent);
	}

	@Subscribe
	public void onScreenChange(FilterEvent event) {
		// 记录筛选数据
		screenHistory.pay = event.isPay();
		// Copies every filter field from the event into screenHistory.
		screenHistory.free = event.isFree();
		screenHistory.overground = event.isOverground();
		screenHistory.underground = event.isUnderground();
		screenHistory.online = event.isOnline();
		screenHistory.fast = event.isFast();
		screenHistory.slow = event.isSlow();
		screenHistory.selMap = event.getSelMap();
		screenHistory.special_type = event.getSpecialStr();
		screenHistory.ids = event.getIds();
		screenHistory.carr_ids = event.getCarrIds();

		// Keeps the state popup in line with the free flag: free selects "只看空闲" (index 1),
		// otherwise "全部状态" (index 0). This needs initFilterLists to have run.
		if (screenHistory.free) {// 筛选时自动选择状态
			stateFilterItems.get(0).isSel = false;
			stateFilterItems.get(1).isSel = true;
			tvStateType.setText(stateFilterItems.get(1).name);
		} else {
			stateFilterItems.get(0).isSel = true;
			stateFilterItems.get(1).isSel = false;
			tvStateType.setText(stateFilterItems.get(0).name);
		}
		updateFilterIcon();

		// 更新数据
		if (screenHistory.fromType == 1) {
			// fromType 1 reloads the list from page 1; any other value refreshes the map.
			loadNearbyPage(1);
		} else {
			loadStationsByFilter();
		}

		// Builds labels for analytics only; none of this changes the station query.
		HashMap<String, String> map_value = new HashMap<>();
		if (screenHistory.pay) {
			map_value.put("支付方式", "e充支付");
		}
		if (screenHistory.free) {
			map_value.put("空闲状态", "有空闲");
		}
		if (screenHistory.overground) {
			map_value.put("位置", "地上");
		}
		// When both overground and underground are set, the underground label replaces the
		// overground one under the same key.
		if (screenHistory.underground) {
			map_value.put("位置", "地下");
		}
		// A type label is added only when exactly one of slow and fast is set.
		if (screenHistory.slow && !screenHistory.fast) {
			map_value.put("电桩类型", "慢桩");
		} else if (screenHistory.fast && !screenHistory.slow) {
			map_value.put("电桩类型", "快桩");
		}
		StringBuffer specialType = new StringBuffer();
		// Expands the third part into one entry per digit 1 to 4 it contains. For example,
		// "A_B_13" becomes "A_B_1,A_B_3,", and the last comma is then removed. A third part of "0"
		// is passed through unchanged. Any other third part must contain at least one of those
		// digits, or the builder is empty when deleteCharAt runs.
		String[] strs = screenHistory.special_type.split("_");
		if (strs[2].equals("0")) {
			specialType.append(screenHistory.special_type);
		} else {
			if (strs[2].contains("1")) {
				specialType.append(strs[0]);
				specialType.append("_");
				specialType.append(strs[1]);
				specialType.append("_1,");
			}
			if (strs[2].contains("2")) {
				specialType.append(strs[0]);
				specialType.append("_");
				specialType.append(strs[1]);
				specialType.append("_2,");
			}
			if (strs[2].contains("3")) {
				specialType.append(strs[0]);
				specialType.append("_");
				specialType.append(strs[1]);
				specialType.append("_3,");
			}
			if (strs[2].contains("4")) {
				specialType.append(strs[0]);
				specialType.append("_");
				specialType.append(strs[1]);
				specialType.append("_4,");
			}
			specialType.deleteCharAt(specialType.length() - 1);// 去掉","
		}

		// carr_ids and special_type are always put, so the map is never empty here and both
		// trackers get called.
		map_value.put("carr_ids", screenHistory.carr_ids);
		map_value.put("special_type", specialType.toString());
		if (map_value != null && map_value.size() > 0) {// UM数据统计
			MobclickAgent.onEventValue(getActivity(), "filter_condition", map_value, 0);
		}
		if (map_value != null && map_value.size() > 0) {// 自定义数据统计
			EventTracker.onEvent(getActivity(), "filter_condition", map_value);
		}
	}

	private void loadStationsByFilter() {
		// Sends the map query only the on/off flags, the ids and special_type; sortType and
		// carr_ids go only to the list loader.
		mapPresenter.filterStations(screenHistory.pay, screenHistory.free,
				screenHistory.overground, screenHistory.underground,
				screenHistory.online, screenHistory.fast, screenHistory.slow,
				screenHistory.ids, screenHistory.special_type);
	}

	private void updateFilterIcon() {

		// The filter icon is highlighted when any flag is on, selMap has an entry, or special_type
		// differs from "0_0_0".
		if ((screenHistory.pay || screenHistory.free
				|| screenHistory.overground || screenHistory.underground
				|| screenHistory.online || screenHistory.fast || screenHistory.slow)
				|| (screenHistory.selMap != null && screenHistory.selMap.size() > 0)
				|| !"0_0_0".equals(screenHistory.special_type)) {
			btn_category.setImageResource(R.drawable.g_category_sel);
		} else {
			btn_category.setImageResource(R.drawable.g_category);
		}
	}

	/* --------------- 附近站点 ------- */

	private void initNearbyList() {
		initFilterLists();
		nearbyStationAdapter = new NearbyStationAdapter(getActivity());
		listview.setAdapter(nearbyStationAdapter);

		// A geocode result moves the presenter's target coordinates. In list mode, page 1 is then
		// reloaded around the new target.
		mapPresenter.setGeoCodeListener(new StationMapPresenter.GeoCodeListener() {
			@Override
			public void onGeoCodeResult(GeoCodeResult result) {
				if (result == null
						|| result.error != SearchResult.ERRORNO.NO_ERROR) {
					nearbyStationAdapter.clearStations();// 清除上次数据
					updateEmptyState(null);
					return;
				}
				// An exception while reading the location is treated the same as a failed result.
				try {
					mapPresenter.targetLongitude = result.getLocation().longitude;
					mapPresenter.targetLatitude = result.getLocation().latitude;
					if (!nearbyMode) {
						loadNearbyPage(1);
					}
				} catch (Exception e) {
					nearbyStationAdapter.clearStations();// 清除上次数据
					updateEmptyState(null);
				}
			}
		});
		listview.setOnloadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// currentPage has already been advanced by the last onLoadEnd, so this asks for
				// the next page.
				loadNearbyPage(currentPage);
			}
		});
		// A retained instance reuses its loader; the listener is replaced every time.
		if (nearsiteLoader == null) {
			nearsiteLoader = new NearsiteFilterLoader();
		}
		nearsiteLoader.setLoadListener(new LoaderListener() {
			@Override
			public void onLoadEnd(int pageFlag, Object data) {
				NearsiteListModel model = (NearsiteListModel) data;
				// Only the first page decides whether the empty view shows. currentPage is checked
				// before it is incremented, so after page 1 loads it becomes 2 and load-more asks
				// for page 2.
				if (currentPage == 1) {
					updateEmptyState(model);
				}
				// Any pageFlag other than 3 advances the page.
				if (pageFlag != 3) {
					currentPage++;
				}
				boolean hasMore = true;
				if (model != null && model.lists != null) {
					nearbyStationAdapter.addStations(model.lists);
					// Pages are requested 10 at a time, so fewer than 10 items marks the end; for
					// example, 7 items sets hasMore to false. A null model or null lists leaves
					// hasMore true.
					if (model.lists.size() < 10) {
						hasMore = false;
					}
				}
				listview.updateFooter(hasMore);
			}

			@Override
			public void onLoadError(int pageflag, int err_code, String errMsg) {
				// currentPage is not advanced on error, so the next load-more asks for the same
				// page again.
				listview.updateFooter(true);
			}
		});
	}

	private void initFilterLists() {
		sortFilterItems = new ArrayList<>();
		stateFilterItems = new ArrayList<>();

		// Item positions are stored as screenHistory.sortType: 0 for "距离优先" and 1 for "价格优先".
		NearbyFilterModel filterModel1 = new NearbyFilterModel("距离优先", true);
		NearbyFilterModel filterModel2 = new NearbyFilterModel("价格优先", false);
		sortFilterItems.add(filterModel1);
		sortFilterItems.add(filterModel2);

		NearbyFilterModel filterModel3 = new NearbyFilterModel("全部状态", true);
		NearbyFilterModel filterModel4 = new NearbyFilterModel("只看空闲", false);
		stateFilterItems.add(filterModel3);
		stateFilterItems.add(filterModel4);

		filterAdapter = new NearbyFilterAdapter(getActivity());
		lvSortFilter.setAdapter(filterAdapter);
		lvSortFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Tapping the item that is already selected only closes the popup and sends no new
				// request.
				if (sortFilterItems.get(position).isSel) {
					resetFilterSelection();
					return;
				}
				for (int i = 0; i < sortFilterItems.size(); i++) {
					if (position == i) {
						sortFilterItems.get(i).isSel = true;
						tvSortType.setText(sortFilterItems.get(i).name);
					} else {
						sortFilterItems.get(i).isSel = false;
					}
				}
				// Nearby list requests pass the sort position as sortType; a new sort reloads page
				// 1.
				screenHistory.sortType = position;
				filterAdapter.setFilters(sortFilterItems);
				loadNearbyPage(1);
				resetFilterSelection();
			}
		});
		// Any touch closes the popup; returning false leaves the event unconsumed.
		lvSortFilter.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				resetFilterSelection();
				return false;
			}
		});

		lvStateFilter.setAdapter(filterAdapter);
		lvStateFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (stateFilterItems.get(position).isSel) {
					resetFilterSelection();
					return;
				}
				for (int i = 0; i < stateFilterItems.size(); i++) {
					if (position == i) {
						stateFilterItems.get(i).isSel = true;
						tvStateType.setText(stateFilterItems.get(i).name);
					} else {
						stateFilterItems.get(i).isSel = false;
					}
				}
				// Choosing "只看空闲" sets the free flag, which the filter icon and the next list
				// request read.
				if (position == 1) {
					screenHistory.free = true;
				} else {
					screenHistory.free = false;
				}
				updateFilterIcon();
				filterAdapter.setFilters(stateFilterItems);
				loadNearbyPage(1);
				resetFilterSelection();
			}
		});
		lvStateFilter.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				resetFilterSelection();
				return false;
			}
		});

	}

	private void updateEmptyState(NearsiteListModel model) {
		// The empty view shows when the model is null, its lists are null, or its lists are empty.
		if (model != null && model.lists != null && model.lists.size() > 0) {
			emptyView.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
		}
	}

	/**
	 * Shared by loadNearbyPage, the load-more listener and the loader callback.
	 */
	private int currentPage = 1;// 分页加载时的页码 默认为1

	private void loadNearbyPage(int page) {
		// Without a stored location, nothing is requested and currentPage stays the same.
		BDLocation location = MemoryDataStore.getInstance().getDbLocation();// 获取自己的位置
		if (location != null) {
			currentPage = page;
			// Page 1 starts a fresh list. The adapter check covers calls made before
			// initNearbyList has run.
			if (page == 1 && nearbyStationAdapter != null) {
				nearbyStationAdapter.clearStations();// 清除上次数据
			}
			int is_network = screenHistory.pay ? 1 : 0;
			int is_free = screenHistory.free ? 1 : 0;
			int is_fast = screenHistory.fast ? 1 : 0;
			int is_slow = screenHistory.slow ? 1 : 0;
			// is_ground is 3 for both, 1 for only overground, 2 for only underground, and 0 for
			// neither.
			int is_ground = 0;
			if (screenHistory.overground && screenHistory.underground) {
				is_ground = 3;
			} else {
				if (screenHistory.overground) {
					is_ground = 1;
				}
				if (screenHistory.underground) {
					is_ground = 2;
				}
			}
			StringBuffer specialType = new StringBuffer();
			// Same special_type expansion as in onScreenChange, with the same need for a valid
			// third part.
			String[] strs = screenHistory.special_type.split("_");
			if (strs[2].equals("0")) {
				specialType.append(screenHistory.special_type);
			} else {
				if (strs[2].contains("1")) {
					specialType.append(strs[0]);
					specialType.append("_");
					specialType.append(strs[1]);
					specialType.append("_1,");
				}
				if (strs[2].contains("2")) {
					specialType.append(strs[0]);
					specialType.append("_");
					specialType.append(strs[1]);
					specialType.append("_2,");
				}
				if (strs[2].contains("3")) {
					specialType.append(strs[0]);
					specialType.append("_");
					specialType.append(strs[1]);
					specialType.append("_3,");
				}
				if (strs[2].contains("4")) {
					specialType.append(strs[0]);
					specialType.append("_");
					specialType.append(strs[1]);
					specialType.append("_4,");
				}
				specialType.deleteCharAt(specialType.length() - 1);// 去掉","
			}
			// Sends the page size of 10 used by the onLoadEnd check, the user's own location, and
			// the presenter's target coordinates.
			nearsiteLoader
					.setRequestParams(currentPage, 10, location.getLongitude(),
							location.getLatitude(), mapPresenter.targetLongitude,
							mapPresenter.targetLatitude, screenHistory.sortType, is_network,
							is_free, is_fast, is_slow, is_ground,
							specialType.toString(), screenHistory.carr_ids);
			nearsiteLoader.reload();
		}
	}

	@OnItemClick(R.id.listview)
	void OnItemClickListener(AdapterView<?> parent, int position) {
		// Opens the station page for the tapped row's site_id; a null item does nothing.
		NearsiteListModel.NearsiteModel model = (NearsiteListModel.NearsiteModel) parent
				.getAdapter().getItem(position);
		if (model != null) {
			ActivityUtils.startActivityWithSlide(getActivity(), new Intent(
					getActivity(), StationActivity.class).putExtra("station_id",
							model.site_id));
		}
	}

	@Subscribe
	public void onSearch(SearchResultEvent event) {
		PointInfo information = event.getInfo();
		// In map mode, type 1 centres the map on the point, and any other type places the end
		// marker and hides the pile panel. In list mode, only the end marker is set.
		if (information.isMap) {// 地图模式
			if (information.type == 1) {
				showSearchPoint(information);
			} else {
				showPoint(information);
				dismissLoading();
			}
		} else {// 列表模式
			showPoint(information);
		}
	}
	
	@Override
	public Fragment getFragment() {
		return this;
	}

	@Override
	public boolean onBackPressed() {
		// Back handling for the pile panel is done in onKeyEvent; this always returns false.
		return false;
	}

	@Override
	public boolean onKeyEvent(int keyCode, KeyEvent event) {
		boolean ret = false;
		// The back key is consumed only while the pile panel is shown, and it hides the panel.
		// Otherwise false is returned so the host handles the key.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(homePileView != null && homePileView.isShown()) {
				dismissLoading();
				ret = true;
			}
		}
		
		return ret;
	}
}
