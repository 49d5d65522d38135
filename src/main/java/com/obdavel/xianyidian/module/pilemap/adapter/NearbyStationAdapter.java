/*
 * Shows a list of nearby charging stations: addStations appends pages of results and clearStations
 * empties the list. For each row, getView looks up the views and stores the row's station in
 * current and its ground icons and navigation button in fields. It then calls updateGroundIcons
 * and bindNavigation, which read those fields. That field state holds only for the getView call
 * that set it, so both helpers must run after those assignments. Counts and score are hidden when
 * not positive, and empty text fields are left unchanged.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.util.NavigationManager;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.data.cache.CarriersCache;
import com.obdavel.xianyidian.model.params.NearsiteListModel;
import com.obdavel.xianyidian.sdk.widget.StarView;

import java.util.ArrayList;
import java.util.List;

public class NearbyStationAdapter extends BaseAdapter {
    private Context context;
    private List<NearsiteListModel.NearsiteModel> stations;
    /**
     * Shared with the helper methods; these hold the views of the row bound most recently, not of
     * any fixed row.
     */
    private ImageView overgroundIcon, undergroundIcon;
    private TextView navigationButton;
    /**
     * Station of the row most recently bound by getView.
     */
    private NearsiteListModel.NearsiteModel current;

    public NearbyStationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so repeated calls build up pages; the list is created on the
     * first call, and a null argument throws from addAll.
     */
    public void addStations(List<NearsiteListModel.NearsiteModel> list) {
        if (stations == null) {
            stations = new ArrayList<>();
        }
        stations.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清空列表
     */
    public void clearStations() {
        // Refreshes only when something was removed, so clearing an empty or never-filled list
        // triggers no redraw.
        if (stations != null && stations.size() > 0) {
            stations.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return stations == null ? 0 : stations.size();
    }

    @Override
    public Object getItem(int position) {
        // No null check here; getItem relies on addStations having run.
        return stations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are looked up on every call without a holder, so reused rows also get their views
        // through ViewFinder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_nearby_station, parent, false);
        }
        RoundedImageView imgSitePic = ViewFinder.find(convertView, R.id.iv_sitepic);
        ImageView imgCarrierIcon = ViewFinder.find(convertView, R.id.iv_carrier_icon);
        overgroundIcon = ViewFinder.find(convertView, R.id.iv_overground);
        undergroundIcon = ViewFinder.find(convertView, R.id.iv_underground);
        StarView star = ViewFinder.find(convertView, R.id.star);
        TextView tvStationName = ViewFinder.find(convertView, R.id.tv_station_name);
        TextView tvCarrier = ViewFinder.find(convertView, R.id.tv_carrier);
        TextView tvFastPileNum = ViewFinder.find(convertView, R.id.tv_fast_pile_num);
        TextView tvSlowPileNum = ViewFinder.find(convertView, R.id.tv_slow_pile_num);
        TextView tvFreePileNum = ViewFinder.find(convertView, R.id.tv_free_pile_num);
        TextView tvDistance = ViewFinder.find(convertView, R.id.tv_distance);
        TextView tvOpenTime = ViewFinder.find(convertView, R.id.tv_open_time);
        navigationButton = ViewFinder.find(convertView, R.id.tv_navigation);

        current = stations.get(position);
        //加载图片
        if (!TextUtils.isEmpty(current.sitepics)) {
            ImageLoader.getInstance().displayImage(current.sitepics, imgSitePic, ImageOptions.stationImageOptions);
        }
        //充电站名称
        if (!TextUtils.isEmpty(current.site_name)) {
            tvStationName.setText(current.site_name);
        }
        //运营商名称
        if (!TextUtils.isEmpty(current.carrier_name)) {
            tvCarrier.setText(current.carrier_name);
        }
        //距离
        tvDistance.setText(Math.round(current.distance) + "米");
        //开放时间
        if (!TextUtils.isEmpty(current.open_time)) {
            tvOpenTime.setText("开放时间：" + current.open_time);
        }
        //运营商图标
        if (!TextUtils.isEmpty(current.carrier_icon)) {
            // The raw carrier_icon value goes through CarriersCache to get the URL that
            // ImageLoader loads.
            String carreirIconUrl = CarriersCache.getInstance().getCarreirIconUrl(current.carrier_icon);
            ImageLoader.getInstance().displayImage(carreirIconUrl, imgCarrierIcon, ImageOptions.carrierIconOptions);
        }
        //评分
        if (current.score <= 0) {
            star.setVisibility(View.GONE);
        } else {
            star.setVisibility(View.VISIBLE);
            star.setValue(current.score);
        }
        //快速桩数量
        if (current.quick_num > 0) {
            tvFastPileNum.setVisibility(View.VISIBLE);
            tvFastPileNum.setText("快桩：" + current.quick_num + "个");
        } else {
            tvFastPileNum.setVisibility(View.GONE);
        }
        //慢速桩数量
        if (current.slow_num > 0) {
            tvSlowPileNum.setVisibility(View.VISIBLE);
            tvSlowPileNum.setText("慢桩：" + current.slow_num + "个");
        } else {
            tvSlowPileNum.setVisibility(View.GONE);
        }
        //空闲桩数量
        if (current.free_num > 0) {
            tvFreePileNum.setVisibility(View.VISIBLE);
            tvFreePileNum.setText("空闲：" + current.free_num + "个");
        } else {
            tvFreePileNum.setVisibility(View.GONE);
        }
        //地上/地下图标
        updateGroundIcons();
        //导航点击事件
        bindNavigation();
        return convertView;
    }

    /**
     * 地上/地下图标
     */
    private void updateGroundIcons() {
        // 0 hides both icons, 1 shows only the above-ground icon, 2 only the underground one and 3
        // both. Any other value changes neither icon, so both keep the visibility the view already
        // had.
        switch (current.is_ground) {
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
     * 导航点击事件
     */
    private void bindNavigation(){
        // Copying current into a final local ties the listener to this row's station; reading
        // current inside onClick would give whichever row was bound last.
        final NearsiteListModel.NearsiteModel station = current;
        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (station != null){
                    // Opens the navigation chooser with the station's latitude, longitude, name
                    // and id; the name is passed twice and the last argument is the constant 1.
                    NavigationManager.getInstance().showNavigationChooser(
                            context,station.latitude,station.longitude,station.site_name,
                            station.site_id,station.site_name, 1);
                }
            }
        });
    }
}
