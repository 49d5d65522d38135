/*
 * Shows the user's favourite charging stations, each row giving the title, fast and slow pile
 * counts, opening hours, free-pile state, first photo, operator logo from CarriersCache and over-
 * or underground icons. getView stores three of the row's views in adapter fields before it calls
 * updateGroundIcons and bindDeleteClick. Those helpers therefore act on the row currently being
 * bound and must run inside getView, after the lookups. Tapping the delete icon opens an action
 * sheet, and choosing delete sends a cancel request through StationCancelcollect; the row is
 * removed only when that request succeeds. setFavorite lets outside code add or drop one entry.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.cache.CarriersCache;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.StationCancelcollect;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.CollectList;
import com.obdavel.xianyidian.presenter.animation.ImageLoader2;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFavorAdapter extends BaseAdapter {
	
	/**
	 * Null until the first addFavorites call; getCount treats null as empty.
	 */
	private List<CollectList.CollectStationInfo> favorites;
	
	private Context context;
	
	/**
	 * These hold views of the row most recently bound in getView; each call overwrites them, and
	 * updateGroundIcons and bindDeleteClick read them right after.
	 */
	private ImageView deleteIcon;
	private ImageView overgroundIcon;
	private ImageView undergroundIcon;
	
	public MyFavorAdapter(Context context){
		this.context = context;
	}
	
	public void addFavorites(List<CollectList.CollectStationInfo> list){
		if(favorites == null)
			favorites = new ArrayList<CollectList.CollectStationInfo>();
		favorites.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Adding skips an entry the list already contains, judged by the element's equals; removing
	 * drops the first equal entry. A null favor changes nothing and skips the refresh.
	 */
	public void setFavorite(CollectList.CollectStationInfo favor,boolean isAdd){
		if(favor != null){
			if(isAdd){
				if(!favorites.contains(favor))
					favorites.add(favor);
			}else{
				favorites.remove(favor);
			}
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return favorites == null ? 0 : favorites.size();
	}

	@Override
	public Object getItem(int position) {
		return favorites.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row is inflated against parent without attaching it, so the layout's own size
		// parameters apply; on a recycled row every view is looked up again through ViewFinder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_favor, parent, false);
		}
		
		TextView descView = ViewFinder.find(convertView, R.id.tv_desc);
		ImageView operatorLogoView = ViewFinder.find(convertView, R.id.img_operator_logo);
		TextView titleView = ViewFinder.find(convertView, R.id.tv_title);
		ImageView imgView = ViewFinder.find(convertView, R.id.img);

		deleteIcon = ViewFinder.find(convertView, R.id.img_delete);
		overgroundIcon = ViewFinder.find(convertView, R.id.img_overground);
		undergroundIcon = ViewFinder.find(convertView, R.id.img_underground);
		TextView openTimeView = ViewFinder.find(convertView, R.id.tv_open_time);
		ImageView freeIcon = ViewFinder.find(convertView, R.id.img_pile_status);
		TextView freeStateView = ViewFinder.find(convertView, R.id.tv_pile_status);
		TextView freeNumView = ViewFinder.find(convertView, R.id.tv_pile_num);
		
		final CollectList.CollectStationInfo info = favorites.get(position);
		titleView.setText(info.title);
		descView.setText("快速充电桩："+info.fast_num+"个    慢速充电桩："+info.slow_num+"个");
		openTimeView.setText("营业时间："+info.open_time);
		if(info.free_state != null){
			// A row counts as free if any fast or slow pile is free. Both counts are then shown
			// with each number wrapped in an HTML font tag coloured by the main_color string
			// resource.
			if(info.free_state.free_quick_num > 0 || info.free_state.free_slow_num > 0)//有空闲的充电桩
			{
				freeNumView.setVisibility(View.VISIBLE);
				freeIcon.setImageResource(R.drawable.collect_pile_free);
				freeStateView.setText("空闲");
				freeNumView.setText(Html.fromHtml("<font color="+context.getString(R.string.main_color)+">"+info.free_state.free_quick_num+"</font>个快桩，"
						+ "<font color="+context.getString(R.string.main_color)+">"+info.free_state.free_slow_num+"</font>个慢桩"));
			}else//暂无空闲
			{
				// INVISIBLE rather than GONE keeps the space the count line takes in the layout.
				freeNumView.setVisibility(View.INVISIBLE);
				freeIcon.setImageResource(R.drawable.collect_pile_nofree);
				freeStateView.setText("暂无空闲");
			}
		}
		
		// Only the first photo is loaded, with pile_placeholder shown while it loads.
		if(info.pics != null && info.pics.size() > 0){
			ImageLoader2.getInstance().display(context, info.pics.get(0), imgView, R.drawable.pile_placeholder);
		}
		
		CarriersCache carriersCache = CarriersCache.getInstance();

		// Falls back to the cache's default logo resource when no URL is known for the carrier.
		String logo = carriersCache.getLogoUrl(info.carrier_id);
		if(!TextUtils.isEmpty(logo))
			ImageLoader.getInstance().displayImage(logo, operatorLogoView, ImageOptions.operatorLogo);
		else
			operatorLogoView.setImageResource(carriersCache.getDefaultLogo());
		
		updateGroundIcons(info);

		bindDeleteClick(info);
		return convertView;
	}
	
	/**
	 * is_ground picks which of the two icons show: 0 neither, 1 overground only, 2 underground
	 * only, 3 both. Any other value leaves both icons as they were.
	 */
	private void updateGroundIcons(CollectList.CollectStationInfo info){
		switch(info.is_ground){
		case 0:
			overgroundIcon.setVisibility(View.GONE);
			undergroundIcon.setVisibility(View.GONE);
			break;
		case 1:
			overgroundIcon.setVisibility(View.VISIBLE);
			undergroundIcon.setVisibility(View.GONE);
			break;
		case 2:
			overgroundIcon.setVisibility(View.GONE);
			undergroundIcon.setVisibility(View.VISIBLE);
			break;
		case 3:
			overgroundIcon.setVisibility(View.VISIBLE);
			undergroundIcon.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	/**
	 * The listener captures info, so a delete icon acts on the entry its row was last bound to;
	 * rebinding a recycled row replaces the listener. In the action sheet, index 0 is the single
	 * delete button.
	 */
	private void bindDeleteClick(final CollectList.CollectStationInfo info){
		deleteIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new ActionSheetDialog("确认删除？", null, "取消", new String[]{"删除"},
		   					  null, context, ActionSheetDialog.DialogStyle.ActionSheet, new IndexedResultCallback() {
					
					@Override
					public void onIndexedResult(Object sender, int which) {
						switch(which){
						case 0:
							cancelFavorite(info);
							break;
						}
					}
				}).show();
			}
		});

	}
	
	/**
	 * There is one row layout, so any recycled row can be reused for any position.
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}
	
	/**
	 * 取消收藏
	 */
	private void cancelFavorite(final CollectList.CollectStationInfo info){
		// reload() starts the request. On success the entry is removed and the list refreshed; on
		// error only a toast appears and the list is unchanged.
		StationCancelcollect loader = new StationCancelcollect(info.station_id, 0);
		loader.setLoadListener(new LoaderListener() {
			
			@Override
			public void onLoadEnd(int pageflag, Object model) {
				onCancelSuccess(pageflag, (BaseData)model);
			}
			
			public void onCancelSuccess(int pageflag, BaseData model){
				favorites.remove(info);
				notifyDataSetChanged();
				ToastUtil.show("已删除");
			}
			
			@Override
			public void onLoadError(int pageflag, int errCode, String errMsg) {
				ToastUtil.show("删除失败");
			}
		});
		loader.reload();
		
	}
	
}
