/*
 * Lets the user type a place name, shows Baidu map suggestions for it and returns the chosen place
 * to the calling activity. Each text change clears the list and, for non-empty text, asks
 * SuggestionSearch for matches. The asynchronous result callback rebuilds the shared locations
 * list and posts to handler2, which hands the list to the adapter. Tapping a row saves that place
 * to the search history table, then finishes with RESULT_OK and the entity under the extra key
 * RoadPlanLocationEntity.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.database.dao.RoadplanSearchHistoryDAO;
import com.obdavel.xianyidian.model.params.RoadPlanLocationEntity;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.roadplan.adapter.RoadPlanSearchLocationAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoadPlanSearchLocationActivity extends YdBaseActivity {

	@BindView(R.id.searchkey)
	EditText searchkey;
	@BindView(R.id.delete_image_view)
	ImageView deleteImageView;
	@BindView(R.id.iv_search_back)
	TextView ivSearchBack;
	@BindView(R.id.ll_top)
	LinearLayout llTop;
	@BindView(R.id.lv_search)
	ListView lvSearch;

	private SuggestionSearch suggestionSearch;
	private RoadPlanSearchLocationAdapter adapter;
	/**
	 * Backing list for the rows: the suggestion callback fills it and the item click handler
	 * indexes it by row position.
	 */
	private List<RoadPlanLocationEntity> locations = new ArrayList<RoadPlanLocationEntity>();

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_roadplan_search_location);
		// Binding must come before initHelpers and initAdapter, since both use the bound fields.
		ButterKnife.bind(this);
		initHelpers();
		initAdapter();
	}

	/**
	 * Back closes the screen without calling setResult, so the caller gets RESULT_CANCELED. The
	 * delete icon empties the box, which fires onTextChanged and clears the list.
	 */
	@OnClick({R.id.iv_search_back, R.id.delete_image_view})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_search_back:
				finish();
				break;
			case R.id.delete_image_view:
				searchkey.setText("");
				break;
		}

	}

	private void initHelpers() {
		suggestionSearch = SuggestionSearch.newInstance();
		suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {

			@Override
			public void onGetSuggestionResult(SuggestionResult res) {
				// The old list is cleared before the null check, so a null or empty response
				// leaves locations empty and posts nothing to handler2.
				locations.clear();
				if (res == null || res.getAllSuggestions() == null) {
					return;
				}
				List<SuggestionInfo> suggestions = res.getAllSuggestions();
				for (int i = 0; i < suggestions.size(); i++) {
					RoadPlanLocationEntity location = new RoadPlanLocationEntity();
					SuggestionInfo info = suggestions.get(i);
					if (info == null) {
						continue;
					}
					// Region label: city and district are joined with no separator when both are
					// present, so city "X" and district "Y" give "XY". Otherwise whichever one
					// exists is used, and with neither, baiduName stays unset.
					if (!TextUtils.isEmpty(info.city) && !TextUtils.isEmpty(info.district)) {
						location.baiduName = info.city + info.district;
					} else if (!TextUtils.isEmpty(info.city)) {
						location.baiduName = info.city;
					} else if (!TextUtils.isEmpty(info.district)) {
						location.baiduName = info.district;
					}
					if (!TextUtils.isEmpty(info.key)) {
						location.address = info.key;
					}
					// Entries without a coordinate point are skipped, as are null entries above,
					// so every entity added carries latitude and longitude from pt.
					if (info.pt != null) {
						if (!TextUtils.isEmpty(String.valueOf(info.pt.latitude))) {
							location.latitude = info.pt.latitude;
						}
						if (!TextUtils.isEmpty(String.valueOf(info.pt.longitude))) {
							location.longitude = info.pt.longitude;
						}
					} else {
						continue;
					}
					locations.add(location);
				}
				// The callback posts a message instead of calling the adapter directly, so the
				// list is handed over on handler2's thread.
				handler2.sendEmptyMessage(0);
			}
		});
		searchkey.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
				// Clearing and notifying on every keystroke removes stale rows at once while the
				// new request is pending.
				locations.clear();
				adapter.notifyDataSetChanged();
				// Empty text only hides the delete icon and sends no request.
				if (cs.length() <= 0) {
					deleteImageView.setVisibility(View.INVISIBLE);
				} else {
					deleteImageView.setVisibility(View.VISIBLE);
					suggestionSearch.requestSuggestion((new SuggestionSearchOption()).keyword(cs.toString()).city(""));
				}
			}
		});
		lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
				// The tapped entry is written to history before the result is set, so every place
				// picked here is recorded.
				RoadPlanLocationEntity location = locations.get(position);
				saveSearchHistory(location);
				Intent intent = new Intent();
				intent.putExtra("RoadPlanLocationEntity", location);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	private void initAdapter() {
		adapter = new RoadPlanSearchLocationAdapter(this);
		lvSearch.setAdapter(adapter);
	}

	/**
	 * Built with no Looper argument, so it runs on the thread that constructs the activity, the
	 * main thread. It ignores msg and always pushes the current locations list.
	 */
	private Handler handler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			adapter.setLocations(locations);
		}
	};

	/**
	 * A new DAO is made on each call, and the entity is converted with toDBHistory before insert.
	 */
	private void saveSearchHistory(RoadPlanLocationEntity history) {
		RoadplanSearchHistoryDAO dao = new RoadplanSearchHistoryDAO(this);
		dao.insert(history.toDBHistory());
	}

}
