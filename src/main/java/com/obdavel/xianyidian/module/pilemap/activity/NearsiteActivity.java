/*
 * Shows a list of charging stations near a point and opens a station's detail screen when one is
 * tapped. initHelpers first fixes the coordinates, taking them from the intent or falling back to
 * the location held in MemoryDataStore. initList then builds the adapter and starts a
 * NearsiteLoader with this activity as its listener. Results come back through onLoadEnd, which
 * appends the stations to the adapter and updates the list footer.
 */
package com.obdavel.xianyidian.module.pilemap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.baidu.location.BDLocation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.NearsiteLoader;
import com.obdavel.xianyidian.model.params.NearsiteListModel;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.common.helper.LoadingHelper;
import com.obdavel.xianyidian.module.pilemap.adapter.NearbyStationAdapter;
import com.obdavel.xianyidian.module.pilemap.map.StationActivity;

public class NearsiteActivity extends YdBaseActivity implements LoadMoreListView.OnLoadMoreListener, LoaderListener {
	@BindView(R.id.listview)
	LoadMoreListView listView;

	/**
	 * Set once in initHelpers and passed to the loader, longitude first.
	 */
	private double longitude;
	private double latitude;
	private int pageIndex = 1;
	private NearbyStationAdapter nearbyAdapter;
	private NearsiteLoader nearsiteLoader;
	private LoadingHelper loadingHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_favor);
		
		ButterKnife.bind(this);
		initHelpers();
		initList();
	}

	private void initHelpers() {
		latitude = getIntent().getDoubleExtra("mLatitude", 0);
		longitude = getIntent().getDoubleExtra("mLongtitude", 0);
		// 未传入坐标时使用当前定位
		if (latitude == 0) {
			BDLocation dbLocation = MemoryDataStore.getInstance().getDbLocation();
			if (dbLocation != null) {
				latitude = dbLocation.getLatitude();
				longitude = dbLocation.getLongitude();
			}
		}
	}

	private void initList() {
		setTopTitle("附近站点");
		nearbyAdapter = new NearbyStationAdapter(this);
		listView.setAdapter(nearbyAdapter);
		listView.setOnloadMoreListener(this);
		// Universal Image Loader pauses image loading while the list scrolls or flings.
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

		if (nearsiteLoader == null) {
			nearsiteLoader = new NearsiteLoader();
		}
		// Coordinates and listener must be set before reload, which issues the first request.
		nearsiteLoader.setRequestParams(longitude, latitude);
		nearsiteLoader.setLoadListener(this);
		nearsiteLoader.reload();
	}

	@OnItemClick(R.id.listview)
	void OnItemClickListener(AdapterView<?> parent, int position) {
		// The tapped item's site_id is passed to StationActivity as "station_id"; a null item is
		// ignored.
		NearsiteListModel.NearsiteModel model = (NearsiteListModel.NearsiteModel) parent.getAdapter().getItem(position);
		if (model != null) {
			ActivityUtils.startActivityWithSlide(activity, new Intent(activity, StationActivity.class).putExtra("station_id", model.site_id));
		}
	}

	@Override
	protected boolean hasBaseLayout() {
		return true;
	}

	public void onNearsiteLoaded(int pageFlag, NearsiteListModel model) {
		// pageIndex advances on each load except when the tag is 3.
		if (pageFlag != 3) {
			pageIndex += 1;
		}
		if (model != null && model.lists != null) {
			nearbyAdapter.addStations(model.lists);
			if (model.lists.size() < 10) {
			}
		}
		listView.updateFooter(false);
	}

	@Override
	public void onLoadEnd(int tag, Object result) {
		// The result is cast to NearsiteListModel, so the loader must deliver that type for every
		// tag.
		onNearsiteLoaded(tag, (NearsiteListModel) result);
	}

	@Override
	public void onLoadError(int tag, int code, String message) {
		listView.updateFooter(true);
	}

	@Override
	public void onLoadMore() {
	}

	/**
	 * Launches without coordinates, so the screen uses the stored location.
	 */
	public static void start(FragmentActivity activity) {
		ActivityUtils.startActivityWithSlide(activity, new Intent(activity, NearsiteActivity.class));
	}
}
