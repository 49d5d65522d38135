/*
 * A card that shows one charging station: distance, name, payment text, electricity, parking and
 * service prices, rating stars, operator logo and name, and fast and slow counts with their free
 * numbers. The constructor inflates the layout into this view, binds the fields with ButterKnife
 * and then registers this view as click listener for three tabs. setStationData stores the station
 * and fills the views. onClick reads that stored station, so clicks do nothing until data has been
 * set. Clicks log analytics events and then open StationActivity for status or details, or show a
 * navigation chooser for the station's location.
 */
package com.obdavel.xianyidian.module.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.util.GeoUtils;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.util.NavigationManager;
import com.obdavel.xianyidian.data.cache.CarriersCache;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.pilemap.map.StationActivity;
import com.obdavel.xianyidian.sdk.widget.StarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义页面的View
 */

public class HomePileView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.img_operator_icon)
    ImageView imgOperatorIcon;
    @BindView(R.id.tv_pile_name)
    TextView tvPileName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_fast)
    TextView tvFast;
    @BindView(R.id.tv_fast_free)
    TextView tvFastFree;
    @BindView(R.id.tv_slow)
    TextView tvSlow;
    @BindView(R.id.tv_slow_free)
    TextView tvSlowFree;
    @BindView(R.id.rl_navigation)
    LinearLayout rlNavigation;
    @BindView(R.id.rl_pile_status)
    LinearLayout rlPileStatus;
    @BindView(R.id.rl_pile_details)
    LinearLayout rlPileDetails;
    @BindView(R.id.tv_elec_price)
    TextView tvElecPrice;
    @BindView(R.id.tv_park_price)
    TextView tvParkPrice;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.pile_layout)
    LinearLayout pileLayout;
    @BindView(R.id.star_view)
    StarView starView;
    private Context context;
    /**
     * The last station passed to setStationData. It stays null until then, and every click branch
     * depends on it.
     */
    private StationDetailModel stationDetail;

    public HomePileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout and returns this view, so bind
        // fills the @BindView fields before bindClickListeners uses them.
        View view = inflate(context, R.layout.home_pile_layout, this);
        ButterKnife.bind(view);
        this.context = context;
        bindClickListeners();
    }

    private void bindClickListeners() {
        rlNavigation.setOnClickListener(this);
        rlPileStatus.setOnClickListener(this);
        rlPileDetails.setOnClickListener(this);
    }

    /**
     * latitude and longitude are the position the distance is measured from. A null station is
     * only logged and leaves both the views and the stored station unchanged. When geo is null or
     * title is empty, the distance or name view keeps whatever text it had before.
     */
    public void setStationData(StationDetailModel stationEntity, double latitude, double longitude) {
        if (stationEntity == null) {
            Logger.e("Pop station data is null.");
        } else {
            this.stationDetail = stationEntity;

            if (stationEntity.geo != null) {
                // A zero coordinate counts as an unknown position and shows 未知距离. GeoUtils
                // receives each point as longitude first, then latitude.
                if (latitude != 0 && longitude != 0) {
                    tvDistance.setText(GeoUtils.getDistanceKm(longitude, latitude, stationEntity.geo.longitude, stationEntity.geo.latitude) + "千米");
                } else {
                    tvDistance.setText("未知距离");
                }
            }

            if (!TextUtils.isEmpty(stationEntity.title)) {
                tvPileName.setText(stationEntity.title);
            }

            // When is_network is 1, the payment_method string comes first, joined by 、 to the
            // station's own description. Otherwise the description alone is shown, with each
            // full-width semicolon turned into a line break, so A；B becomes two lines.
            if (stationEntity.is_network == 1) {
                if (!TextUtils.isEmpty(stationEntity.pay_model_desc)) {
                    tvPayType.setText(getContext().getString(R.string.payment_method) + "、" + stationEntity.pay_model_desc);
                } else {
                    tvPayType.setText(getContext().getString(R.string.payment_method));
                }
            } else {
                if (!TextUtils.isEmpty(stationEntity.pay_model_desc)) {
                    tvPayType.setText(stationEntity.pay_model_desc.replaceAll("；", "\n"));
                } else {
                    tvPayType.setText("未知");
                }
            }
            // Only the first entry of elect_prices is checked, so the list must hold at least one
            // entry. If that entry has items, the fixed label 峰谷平 is shown instead of a single
            // price. Otherwise a positive elect_price is shown per kWh, and any other value shows
            // 未知.
            if (stationEntity.elect_prices.get(0).items != null) {
                tvElecPrice.setText("峰谷平");
            } else {
                if (stationEntity.elect_price > 0) {
                    tvElecPrice.setText(stationEntity.elect_price + " 元/度");
                } else {
                    tvElecPrice.setText("未知");
                }
            }
            // Both an empty park_expense and the literal 未知 show 未知. Any other value is shown as
            // it is.
            if (!TextUtils.isEmpty(stationEntity.park_expense)) {
                if ("未知".equals(stationEntity.park_expense)) {
                    tvParkPrice.setText("未知");
                } else {
                    tvParkPrice.setText(stationEntity.park_expense);
                }
            } else {
                tvParkPrice.setText("未知");
            }
            if (!TextUtils.isEmpty(stationEntity.service_price)) {
                // Any 元/度 already in the text is removed before one is appended, so both 1.2元/度
                // and 1.2 display as 1.2元/度.
                tvServicePrice.setText(stationEntity.service_price.replaceAll("元/度", "") + "元/度");
            } else {
                tvServicePrice.setText("未知");
            }

            // The stars appear only for a positive score. Otherwise they are removed from the
            // layout, not just hidden.
            if (stationEntity.score > 0) {
                starView.setVisibility(View.VISIBLE);
                starView.setValue(stationEntity.score);
            } else {
                starView.setVisibility(View.GONE);
            }
            //加载运营商图标
            CarriersCache carriersCache = CarriersCache.getInstance();
            // The operator logo is looked up in the carriers cache by carrier_id. When there is no
            // URL, the cache's default logo resource is used instead.
            String logoUrl = carriersCache.getLogoUrl(stationEntity.carrier_id);
            if (!TextUtils.isEmpty(logoUrl)) {
                ImageLoader.getInstance().displayImage(logoUrl, imgOperatorIcon, ImageOptions.LOGO_OPTIONS);
            } else {
                imgOperatorIcon.setImageResource(carriersCache.getDefaultLogo());
            }
            String carrierName = carriersCache.getCarrierName(stationEntity.carrier_id);
            tvOperator.setText(carrierName);
            tvFast.setText(stationEntity.quick_num + "");
            tvFastFree.setText(stationEntity.fast_available + "");
            tvSlow.setText(stationEntity.slow_num + "");
            tvSlowFree.setText(stationEntity.slow_available + "");
            // The next two lines cast the status tab's first two children to an image and a text,
            // then switch them to the details icon and label. This depends on the child order
            // inside rl_pile_status.
            pileLayout.setVisibility(View.VISIBLE);
            ((ImageView) rlPileStatus.getChildAt(0)).setImageResource(R.drawable.pile_details);
            ((TextView) rlPileStatus.getChildAt(1)).setText("详情");
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until setStationData has stored a station.
        if (stationDetail != null) {
            // The user is read for every tab but used only by the status branch.
            User user = UserCache.getInstance().getUser();
            switch (view.getId()) {
                // Logs a station_state event with the user's id, or 0 when no user is cached, then
                // opens StationActivity with only the station id.
                case R.id.rl_pile_status://电桩状态标签

                    Map<String, String> station_state_map_value = new HashMap<>();

                    if (user != null) {
                        station_state_map_value.put("uid", user.user_id);
                    } else {
                        //未登录或没有获取到当前用户
                        station_state_map_value.put("uid", "0");
                    }

                    com.umeng.analytics.MobclickAgent.onEventValue(context, "station_state", station_state_map_value, 0);

                    if (stationDetail != null && !TextUtils.isEmpty(stationDetail.station_id)) {
                        // context is cast to Activity, so this view must be created with an
                        // Activity context or this click throws.
                        ActivityUtils.startActivityWithSlide((Activity) context,
                                new Intent(context, StationActivity.class)
                                        .putExtra("station_id", stationDetail.station_id)
                        );
                    }

                    break;
                // The station_detail event goes to both Umeng and EventTracker, and only when the
                // title is set. The activity opens either way, with cur_pageview 2 added to the
                // station id.
                case R.id.rl_pile_details://电桩详情标签

                    if (stationDetail != null && !TextUtils.isEmpty(stationDetail.station_id)) {
                        if (!TextUtils.isEmpty(stationDetail.title)) {
                            //友盟统计 - 进入电站详情页
                            HashMap<String, String> station_detail_map_value = new HashMap<>();
                            station_detail_map_value.put("station_id", stationDetail.station_id);
                            station_detail_map_value.put("station_name", stationDetail.title);
                            com.umeng.analytics.MobclickAgent.onEventValue(context, "station_detail", station_detail_map_value, 0);
                            EventTracker.onEvent(context, "station_detail", station_detail_map_value);
                        }
                        ActivityUtils.startActivityWithSlide((Activity) context,
                                new Intent(context, StationActivity.class)
                                        .putExtra("cur_pageview", 2)
                                        .putExtra("station_id", stationDetail.station_id));
                    }
                    break;
                case R.id.rl_navigation://地图导航标签
                    if (stationDetail != null && stationDetail.geo != null && !TextUtils.isEmpty(stationDetail.station_id)) {
                        // Navigation needs geo; setStationData allows a station whose geo is null,
                        // and such a station is skipped here.
                        NavigationManager.getInstance().showNavigationChooser(context, stationDetail.geo.latitude,
                                stationDetail.geo.longitude, stationDetail.geo.location, stationDetail.station_id, stationDetail.title,1);
                    }

                    break;
            }
        }
    }
}
