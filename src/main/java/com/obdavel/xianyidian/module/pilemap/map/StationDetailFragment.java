/*
 * Shows the detail page for one charging station, using the StationDetailModel passed to the
 * one-argument constructor. onCreateView inflates the layout and binds the views, and
 * onActivityCreated fills them through bindStationData and then links scrolling to the host
 * activity's header alpha. The single click handler sends each tap on to price details, the map,
 * navigation, a call dialog, commenting, the favourite toggle or the scan-to-charge flow. The
 * favourite requests run through network loaders: on success they flip is_collected and call
 * updateFavoriteState, which also posts a FavorChangeEvent. A scan started here comes back through
 * onActivityResult under REQUEST_CODE_SCAN, and the host must be a StationActivity because
 * applyScrollPercent casts to it.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.common.lib.permission.PermissionRequest;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.GeoUtils;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.util.NavigationManager;
import com.obdavel.xianyidian.common.widget.BannerGalleryView;
import com.obdavel.xianyidian.common.widget.ObservableScrollView;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.cache.CarriersCache;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.StationCancelcollect;
import com.obdavel.xianyidian.data.network.loader.StationCollect;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.event.FavorChangeEvent;
import com.obdavel.xianyidian.model.event.StationEvent;
import com.obdavel.xianyidian.model.params.ElecPrices;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.base.YdBaseFragment;
import com.obdavel.xianyidian.module.charge.activity.ChargingActivity;
import com.obdavel.xianyidian.module.charge.session.ChargeSession;
import com.obdavel.xianyidian.module.pay.activity.DepositActivity;
import com.obdavel.xianyidian.module.pilemap.activity.CommentPileActivity;
import com.obdavel.xianyidian.module.pilemap.activity.OpenMapActivity;
import com.obdavel.xianyidian.module.pilemap.activity.PhotoDetailActivity;
import com.obdavel.xianyidian.module.view.MapStyleView;
import com.obdavel.xianyidian.module.view.StationDetailRiderTipModule;
import com.obdavel.xianyidian.module.view.flowlayout.FlowLayout;
import com.obdavel.xianyidian.module.view.flowlayout.TagAdapter;
import com.obdavel.xianyidian.module.view.flowlayout.TagFlowLayout;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.sdk.util.DensityUtil;
import com.obdavel.xianyidian.sdk.util.ToastUtil;
import com.obdavel.xianyidian.sdk.widget.StarView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * @Description 充电站界面
 */
@SuppressLint("ValidFragment")
public class StationDetailFragment extends YdBaseFragment {

    /**
     * Tapping this view is handled like the electricity-price detail link and opens the same price
     * breakdown page.
     */
    @BindView(R.id.demo_station_ele_detail)
    LinearLayout demoStationEleDetail;
    /**
     * The one model every method reads, and the favourite callbacks change its is_collected in
     * place; bindStationData does nothing while it is null.
     */
    private StationDetailModel stationDetail;
    /**
     * Copied from stationDetail.elect_prices while binding and later sent to
     * ElecPriceDetailActivity under the "list" key.
     */
    private ArrayList<ElecPrices> elecPrices;

    /**
     * Passed to the QR scan page and matched in onActivityResult, so both places must keep the
     * same value.
     */
    public static final int REQUEST_CODE_SCAN = 0x101;
    @BindView(R.id.banner_relative_layout)
    RelativeLayout bannerRelativeLayout;
    @BindView(R.id.banner_gallery_view)
    BannerGalleryView bannerGalleryView;
    @BindView(R.id.is_guobiao_text)
    TextView isGuobiaoText;
    @BindView(R.id.tv_pile_name)
    TextView tvPileName;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.pile_detail_pile_star)
    StarView starView;
    @BindView(R.id.tv_elect_quick_val)
    TextView tvElectQuickVal;
    @BindView(R.id.tv_elect_slow_val)
    TextView tvElectSlowVal;
    @BindView(R.id.tv_seat)
    TextView tvSeat;
    @BindView(R.id.layout_tagflow)
    TagFlowLayout layoutTagflow;
    @BindView(R.id.tv_tip_val)
    TextView tvTipVal;
    @BindView(R.id.tv_payment_val)
    TextView tvPaymentVal;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.riders_tip_layout)
    StationDetailRiderTipModule ridersTipLayout;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    /**
     * Holds a map that is pinned to the station while binding and released in onDestroyView.
     */
    @BindView(R.id.mapstyle_view)
    MapStyleView mapStyleView;
    @BindView(R.id.tv_opentime)
    TextView tvOpenTime;
    @BindView(R.id.op_state)
    TextView opStation;
    @BindView(R.id.op_state_layout)
    LinearLayout opStationLayout;
    @BindView(R.id.tv_park)
    TextView tvPark;
    @BindView(R.id.tv_park_price)
    TextView tvParkPrice;
    @BindView(R.id.tv_electrovalence_val)
    TextView tvElectrovalenceVal;
    @BindView(R.id.pile_state_layout)
    LinearLayout pileStateLayout;
    @BindView(R.id.op_carport_layout)
    LinearLayout opCarportLayout;

    @BindView(R.id.carport_state)
    TextView carportState;
    @BindView(R.id.tv_hold_val)
    TextView tvHoldVal;
    @BindView(R.id.hold_layout)
    RelativeLayout holdLayout;
    /**
     * Gets the same open_time text as tvOpenTime, so the two views never disagree.
     */
    @BindView(R.id.tv_open_time)
    TextView tvOpenTimeNew;
    @BindView(R.id.ll_point_container) // 广告栏的点
            LinearLayout llPointContainer;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollView;
    /**
     * The banner height in pixels, set in setupScrollListener and used as the divisor that turns
     * scroll offset into a 0..1 fraction.
     */
    private int bannerHeight;
    /**
     * Shows the favourite icon for the current is_collected value and is also the toggle button.
     */
    @BindView(R.id.tv_favorited)
    TextView tvFavorited;
    @BindView(R.id.img_operator_logo)
    ImageView imgOperatorLogo;

    /**
     * When the system recreates a fragment it calls the no-argument constructor, so a restored
     * instance has a null stationDetail and binds nothing.
     */
    public StationDetailFragment(StationDetailModel stationDetailModel){
        this.stationDetail = stationDetailModel;
    }

    public StationDetailFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_station_detail, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bound to this page's own view: a page that the system restores is not in the pager yet.
        ButterKnife.bind(this, getView());

        // The data is bound before the scroll listener is installed, so the header alpha only
        // starts following the scroll after the page is filled.
        bindStationData();
        setupScrollListener();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map belongs to this view, so it is released every time the view is torn down, not
        // only when the fragment goes away.
        mapStyleView.releaseMap();
    }

    /**
     * Fills every bound view from stationDetail and hides sections whose data is missing. The
     * banner, logo and favourite state come first, then the text fields, and last the distance,
     * map and tag row.
     */
    private void bindStationData() {
        if (stationDetail != null) {
            setupBanner();
            loadOperatorLogo();
            updateFavoriteState();

            // Opening hours are shown only for stations with is_public equal to 1; for any other
            // value both open-time views are blanked.
            if (stationDetail.is_public == 1) {
                tvOpenTime.setText(stationDetail.open_time);
                tvOpenTimeNew.setText(stationDetail.open_time);
            } else {
                tvOpenTime.setText("");
                tvOpenTimeNew.setText("");
            }
            // Demo stations swap the pile-status block for the carport block and show the hold
            // price. The carport text puts the total count (quick plus slow) before the free count
            // (free quick plus free slow).
            if(stationDetail.isdemoStation == 1 ){
                opCarportLayout.setVisibility(View.VISIBLE);
                pileStateLayout.setVisibility(View.GONE);
                holdLayout.setVisibility(View.VISIBLE);
                carportState.setText(""+ (stationDetail.s_quickNum + stationDetail.s_slowNum)  + "" + (stationDetail.s_freeQuicknum + stationDetail.s_freeSlownum) + "");
                tvHoldVal.setText(stationDetail.stationPirce);
            }else {
                opCarportLayout.setVisibility(View.GONE);
                pileStateLayout.setVisibility(View.VISIBLE);
                holdLayout.setVisibility(View.GONE);
            }

            // The operating-state row is hidden entirely when op_state is null or empty.
            if (TextUtils.isEmpty(stationDetail.op_state)) {
                opStationLayout.setVisibility(View.GONE);
            } else {
                opStationLayout.setVisibility(View.VISIBLE);
                opStation.setText(stationDetail.op_state);
            }

            // 是否是国标
            if (stationDetail.is_guobiao != 0) {
                isGuobiaoText.setVisibility(View.VISIBLE);
            }else {
                isGuobiaoText.setVisibility(View.GONE);
            }

            // Cached here so the price detail page can still be opened after binding.
            elecPrices = stationDetail.elect_prices;

            if (!TextUtils.isEmpty(stationDetail.title)) {
                tvPileName.setText(stationDetail.title);
            }
            if (!TextUtils.isEmpty(stationDetail.carrier_name)) {
                tvOperator.setText(stationDetail.carrier_name);
            }
            // A score of 0 or below hides the stars rather than showing an empty rating.
            if (stationDetail.score > 0) {
                starView.setVisibility(View.VISIBLE);
                starView.setValue(stationDetail.score);
            } else {
                starView.setVisibility(View.GONE);
            }

            //快充
            tvElectQuickVal.setText("" + stationDetail.fast_num + "" + stationDetail.fast_available + "");
            //慢充
            tvElectSlowVal.setText("" + (stationDetail.total_num - stationDetail.fast_num) + "" + stationDetail.slow_available + "");
            // 电费公式 =  电费 + 服务费；
            if (stationDetail.elec_price > 0.0f && stationDetail.serv_price > 0.0f) {
                // Both the electricity price and the service price must be positive. The
                // time-based price text is preferred, and otherwise the two are added. With
                // elec_price 0.8 and serv_price 0, the view is blanked even though a price exists.
                if (!TextUtils.isEmpty(stationDetail.time_price))
                    tvElectrovalenceVal.setText(stationDetail.time_price + "");
                else
                    tvElectrovalenceVal.setText(String.valueOf(stationDetail.elec_price + stationDetail.serv_price));
            } else {
                tvElectrovalenceVal.setText("");
            }
            if (!TextUtils.isEmpty(stationDetail.park_expense)) {
                tvParkPrice.setText(stationDetail.park_expense);
            }
            if (!TextUtils.isEmpty(stationDetail.remark)) {
                llTip.setVisibility(View.VISIBLE);
                tvTipVal.setText(stationDetail.remark);
            } else {
                llTip.setVisibility(View.GONE);
            }

            // Networked stations put the payment_method string before pay_model, or show it alone
            // when pay_model is empty; other stations show pay_model on its own.
            if (stationDetail.is_network == 1) {
                if (!TextUtils.isEmpty(stationDetail.pay_model) && !stationDetail.pay_model.equals("")) {
                    tvPaymentVal.setText(getString(R.string.payment_method) + "" + stationDetail.pay_model);
                } else
                    tvPaymentVal.setText(getString(R.string.payment_method));
            } else {
                tvPaymentVal.setText(stationDetail.pay_model);
            }

            // The rider tips module reads what it needs straight from the whole model.
            ridersTipLayout.setRiderData(stationDetail);

            // The phone row is shown only when there is a number; showCallDialog checks the number
            // again before offering to dial.
            if (!TextUtils.isEmpty(stationDetail.carr_phone)) {
                tvCallPhone.setVisibility(View.VISIBLE);
                tvCallPhone.setText(stationDetail.carr_phone);
            }else{
                tvCallPhone.setVisibility(View.GONE);
            }

            // The distance needs both the cached device location and the station's geo; if either
            // is missing, tvDistance keeps its text from the layout.
            BDLocation location = MemoryDataStore.getInstance().getDbLocation();
            if (location != null && stationDetail.geo != null) {
                tvDistance.setText(GeoUtils.getDistanceKm(location.getLongitude(),location.getLatitude(),stationDetail.geo.longitude,stationDetail.geo.latitude)+"");
            }
            // Without geo, the address label and the map pin are both left untouched.
            if (stationDetail.geo != null){
                if (!TextUtils.isEmpty(stationDetail.geo.location)) {
                    tvSeat.setText(stationDetail.geo.location);
                }
                mapStyleView.showLocation(stationDetail.geo.latitude, stationDetail.geo.longitude);
            }

            setupTagFlow();

        }
    }

    /**
     * 设置标签流布局
     */
    private void setupTagFlow() {
        // Builds the tag list from is_ground: 1 and 2 each add one tag, 3 adds both, and any other
        // value adds none, which hides the tag row.
        ArrayList<String> tagList = new ArrayList<>();
        switch (stationDetail.is_ground) {
            case 1:
                tagList.add("");
                break;
            case 2:
                tagList.add("");
                break;
            case 3:// 支持上述两种
                tagList.add("");
                tagList.add("");
                break;
            default:
                break;
        }
        if (tagList.size() > 0) {
            layoutTagflow.setVisibility(View.VISIBLE);
            layoutTagflow.setAdapter(new TagAdapter<String>(tagList) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is inflated against layoutTagflow with attachToRoot false, so the
                    // layout params come from the flow layout and the adapter's caller adds the
                    // view.
                    View tagView = LayoutInflater.from(getActivity()).inflate(R.layout.item_station_detail_tag, layoutTagflow, false);
                    TextView label = (TextView) tagView.findViewById(R.id.tv_tag);
                    label.setText(s);
                    return tagView;
                }
            });
        } else {
            layoutTagflow.setVisibility(View.GONE);
        }

    }

    // 更新'收藏'状态
    private void updateFavoriteState() {
        // Picks the filled or outline icon from is_collected, where only 1 counts as collected.
        if (stationDetail.is_collected == 1) {
            tvFavorited.setText("");
            Drawable drawable = getResources().getDrawable(
                    R.drawable.station_favorited);
            // setCompoundDrawables uses the drawable's bounds exactly as set, so without setBounds
            // the icon would have zero size and not show.
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tvFavorited.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvFavorited.setText("");
            Drawable drawable = getResources().getDrawable(
                    R.drawable.station_favorit);
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tvFavorited.setCompoundDrawables(drawable, null, null, null);
        }
        // Posted on every call, including the first bind, so subscribers also hear the current
        // state each time the page is filled.
        EventBus.getDefault().post(new FavorChangeEvent(stationDetail));
    }

    private void loadOperatorLogo() {
        // The logo URL is looked up by carrier_id in the carriers cache, and the cache's default
        // logo is used when no URL is found.
        String logoUrl = CarriersCache.getInstance().getLogoUrl(stationDetail.carrier_id);
        if (!TextUtils.isEmpty(logoUrl)) {
            ImageLoader.getInstance().displayImage(logoUrl, imgOperatorLogo, ImageOptions.LOGO_OPTIONS);
        } else {
            imgOperatorLogo.setImageResource(CarriersCache.getInstance().getDefaultLogo());
        }
    }

    /**
     * Handles all clickable views of the page; the annotation lists them by raw resource ids and
     * the switch tells them apart by R.id, so a newly clickable view has to be added in both
     * places.
     */
    @OnClick({2131297711, 2131297756, 2131297822, 2131297810, 2131297688, 2131297700, 2131297626, 2131296976,
            2131296566, 2131297780, 2131297635, 2131297728})
    void onClick(View view) {
        // One bundle carrying the whole model is built for every click, but only the payment and
        // comment pages use it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("StationDetailModel", stationDetail);
        switch (view.getId()) {
            case R.id.demo_station_ele_detail :
            case R.id.tv_electrovalence_detail : // 电费明细
                showElecPriceDetail();
                break;
            case R.id.tv_elect_detail:
            case R.id.tv_carport_detail:
                // 通知切换到充电桩
                EventBus.getDefault().post(new StationEvent(1));
                break;
            // Without geo there are no coordinates to hand to the map page, so the tap is ignored.
            case R.id.ll_open_map://地图
                if (stationDetail.geo == null) {
                    break;
                }
                Intent mIntent = new Intent(getActivity(), OpenMapActivity.class);
                mIntent.putExtra("latitude", stationDetail.geo.latitude);
                mIntent.putExtra("longitude", stationDetail.geo.longitude);
                mIntent.putExtra("location", stationDetail.geo.location);
                mIntent.putExtra("station_id", stationDetail.station_id);
                mIntent.putExtra("title", stationDetail.title);
                ActivityUtils.startActivityWithSlide(getActivity(),mIntent);
                break;
            case R.id.tv_call_phone: // 电话
                showCallDialog();
                break;
            case R.id.tv_payment_val: // 支付详情
                ActivityUtils.startActivityWithSlide(getActivity(), new Intent(getActivity(), PaymentDetailActivity.class).putExtras(bundle));
                break;
            // Opens the in-app browser through PageRouter.
            case R.id.tv_hold_val:
                PageRouter.navigateToBrowser(getActivity(), "", "");
                break;
            case R.id.tv_navigation:// 导航
                navigateToStation();
                break;
            case R.id.tv_scan: // 切换到扫描
                startCharging();
                break;
            case R.id.tv_pubish_comment: //发布评论
                // checkLoggedIn returns true when the user is not logged in, so the comment page
                // opens only for logged-in users.
                if (!checkLoggedIn()) {
                    ActivityUtils.startActivityWithSlide(getActivity(), new Intent(getActivity(),CommentPileActivity.class).putExtras(bundle));
                }
                break;
            case R.id.tv_favorited: // 收藏
                // The request sent depends on the current is_collected; the flag changes only
                // after the server confirms, inside the loader callback.
                if (!checkLoggedIn()) {
                    if (stationDetail.is_collected == 0) {
                        collectStation();
                    } else {// 收藏的桩状态为: 取消
                        cancelCollectStation();
                    }
                }
                break;

            default:
                break;

        }
    }

    // 检查是否登陆
    private boolean checkLoggedIn() {
        // Returns true, after showing the login tip, when there is no logged-in user; callers go
        // on only when it returns false.
        boolean needReturn = false;

        if (!UserCache.getInstance().isLogined()) {
            showLoginTip();
            needReturn = true;
        }

        return needReturn;
    }

    private void navigateToStation() {
        // Navigation needs the station's coordinates, so it does nothing without geo.
        if (stationDetail.geo == null) {
            return;
        }
        NavigationManager.getInstance().showNavigationChooser(
                getActivity(),
                stationDetail.geo.latitude,
                stationDetail.geo.longitude,
                stationDetail.geo.location,
                stationDetail.station_id,
                stationDetail.title,
                1);
    }

    /**
     * Checks run in a set order: login first, then resuming an active charge session, then the
     * deposit rule, and only then the camera permission and the scanner.
     */
    private void startCharging() {
        if (checkLoggedIn()) {
            return;
        }

        // While a session is checking, starting or charging and has a pile code, the user goes
        // back to that session instead of scanning again. If the pile code is empty, the flow
        // carries on to the deposit check.
        if (ChargeSession.getInstance().isChecking || ChargeSession.getInstance().isStarting || ChargeSession.getInstance().isCharging) {
            String pileCode = ChargeSession.getInstance().getPileCode();
            if (!TextUtils.isEmpty(pileCode)) {
                ChargingActivity.start(getActivity(), pileCode);
                return;
            }
        }

        //->当免押账户可用时需支付押金
        if (UserCache.getInstance().getUser().wallet != null && UserCache.getInstance().getUser().wallet.assure_money > 0 && UserCache.getInstance().getUser().credit==0) {
            // With a positive balance, the user sees a dialog that states wallet.money divided by
            // 100, and any choice other than tag -1 opens the deposit page. With no balance, the
            // deposit page opens straight away.
            if (UserCache.getInstance().getUser().balance > 0) {
                new ActionSheetDialog("", String.format(getString(R.string.old_user_deposit_description)+"", ""+UserCache.getInstance().getUser().wallet.money/100), "", new String[]{""}, null,
                    getActivity(), ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                    @Override
                    public void onIndexedResult(Object sender, int tag) {
                        if (tag != -1) {
                            ActivityUtils.startActivityWithSlide(getActivity(),new Intent(getActivity(), DepositActivity.class));
                        }
                    }
                }).setMessageGravity(3).show();
            } else {
                ActivityUtils.startActivityWithSlide(getActivity(),new Intent(getActivity(), DepositActivity.class));
            }
        } else {
            requestScanPermission();
        }


    }

    private void requestScanPermission() {
        // The camera permission is requested at runtime; when it is granted the scanner opens, and
        // when it is denied a toast is shown and nothing else happens.
        PermissionRequest.with(this)
                .runtime()
                .permission("android.permission.CAMERA")
                .onGranted(data -> openScanner())
                .onDenied(data -> ToastUtil.show(""))
                .start();
    }

    private void openScanner() {
        // The scan page is started for a result, which comes back to onActivityResult under
        // REQUEST_CODE_SCAN.
        PageRouter.navigateToScanQr(getActivity(), true, REQUEST_CODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scan results are handled, and resultCode is not checked, so a cancelled scan with
        // no data just logs.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (data == null) {
                Logger.d("Activity result data is null.");
            } else {
                // The scanned text is read from the "result_qr" extra and passed to
                // ChargingActivity as the pile code, the same entry point used to resume an active
                // session.
                String qrCode = data.getStringExtra("result_qr");
                if (TextUtils.isEmpty(qrCode)) {
                    Logger.e("Scan qr failed, result is null");
                    ToastUtil.show("");
                } else {
                    ChargingActivity.start(getActivity(), qrCode);
                }
            }
        }
    }

    private void showCallDialog() {
        // Two-button confirm dialog: tag 0 dials the number and any other tag just closes the
        // dialog.
        if (!TextUtils.isEmpty(stationDetail.carr_phone)) {
            new ActionSheetDialog("是否拨打客服电话\n" + stationDetail.carr_phone, null, null, new String[]{"", ""}, null,
                    getActivity(), ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                @Override
                public void onIndexedResult(Object sender, int tag) {
                    switch (tag) {
                        case 0:
                            StationDetailFragment.this.dialCarrierPhone();
                            break;
                        default:
                            break;
                    }
                }
            }).show();
        }
    }

    private void dialCarrierPhone() {
        // CALL_PHONE is requested at runtime before dialing; a denial only shows a toast.
        PermissionRequest.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(data -> ActivityUtils.callPhone(getActivity(), stationDetail.carr_phone))
                .onDenied(data -> ToastUtil.show(""))
                .start();

    }


    private void setupBanner() {
        // photoUrls stays null when there are no pictures, and the banner is given the
        // pile_detail_default drawable next to it.
        String[] photoUrls = null;
        if (stationDetail.pics != null && stationDetail.pics.size() > 0) {
            int size = stationDetail.pics.size();
            photoUrls = new String[size];
            for (int i = 0; i < size; i++) {
                photoUrls[i] = stationDetail.pics.get(i);
            }
        }
        bannerGalleryView.init(getActivity(), photoUrls, new int[]{R.drawable.pile_detail_default},
                0, null, llPointContainer, 0,
                0, ImageView.ScaleType.CENTER_CROP, 200);
        bannerGalleryView.setMyOnItemClickListener(new BannerGalleryView.OnItemClickListener() {

            @Override
            public void onItemClick2(int param) {
                Intent photoDetailIntent = new Intent(getActivity(), PhotoDetailActivity.class);
                photoDetailIntent.putExtra("currentItem", param);
                Bundle errorbundle = new Bundle();
                errorbundle.putSerializable("StationDetailModel", stationDetail);
                photoDetailIntent.putExtras(errorbundle);
                ActivityUtils.startActivityWithSlide(getActivity(),photoDetailIntent);
            }
        });
        // Opens the photo viewer at the tapped index and passes the title and the station's
        // picture list as extras.
        bannerGalleryView.setMyOnItemClickListener(new BannerGalleryView.OnItemClickListener() {

            @Override
            public void onItemClick2(int param) {
                Intent photoDetailIntent = new Intent(getActivity(), PhotoDetailActivity.class);
                photoDetailIntent.putExtra("currentItem", param);
                photoDetailIntent.putExtra("title", stationDetail.title);
                photoDetailIntent.putStringArrayListExtra("images", stationDetail.pics);
                ActivityUtils.startActivityWithSlide(getActivity(),photoDetailIntent);
            }
        });
    }

    /**
     * Builds a toast with a custom vertical view, with the icon above the message, centred on the
     * screen.
     */
    private void showToast(int icon, String msg) {
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The toast's own view is built here, as a text toast of a newer platform has none to rearrange.
        LinearLayout toastView = new LinearLayout(getActivity());
        toastView.setOrientation(LinearLayout.VERTICAL);
        toastView.setBackgroundColor(0xCC333333);
        toastView.setGravity(Gravity.CENTER);
        TextView tv = new TextView(getActivity());
        tv.setTextColor(0xFFFFFFFF);
        tv.setText(msg);
        toast.setView(toastView);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A minimum width of 150dp keeps short messages from making a narrow toast.
        toastView.setMinimumWidth(DensityUtil.dip2px(getActivity(), 150.0f));
        ImageView imageCodeProject = new ImageView(getActivity());
        // The icon is fixed at 30 by 50 dp and stretched with FIT_XY, with 10dp of padding above
        // and below.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dip2px(getActivity(), 30.0f), DensityUtil.dip2px(getActivity(), 50.0f));
        imageCodeProject.setLayoutParams(layoutParams);
        imageCodeProject.setImageResource(icon);
        imageCodeProject.setScaleType(ImageView.ScaleType.FIT_XY);
        imageCodeProject.setPadding(0, DensityUtil.dip2px(getActivity(), 10.0f), 0, DensityUtil.dip2px(getActivity(), 10.0f));
        // Adding at index 0 places the icon above the text view that is added next.
        toastView.addView(imageCodeProject, 0);
        toastView.addView(tv);
        toast.show();
    }
    private void collectStation() {
        // On success, a toast is shown, is_collected is set to 1 and updateFavoriteState refreshes
        // the icon and posts the event. On error, the failure is only logged and the favourite
        // state stays as it was.
        StationCollect loader = new StationCollect(stationDetail.station_id);
        loader.setLoadListener(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int param, BaseData model) {
                showToast(R.drawable.g_favorite_hightlight, "");
                stationDetail.is_collected = 1;
                updateFavoriteState();
            }

            @Override
            public void onLoadError(int param, int errCode, String errMsg) {
                Logger.e("Collect station failed. stationId:" + stationDetail.station_id + ", errCode:" + errCode + ", errMsg:" + errMsg);
                Logger.log(errMsg);
            }
        });
        loader.reload();
    }

    private void cancelCollectStation() {
        // Works like collectStation in reverse: on success is_collected goes back to 0, and on
        // error only the message is logged.
        StationCancelcollect loader = new StationCancelcollect(stationDetail.station_id, 0);
        loader.setLoadListener(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int param, BaseData model) {
                showToast(R.drawable.g_favorite, "取消收藏成功");
                stationDetail.is_collected = 0;
                updateFavoriteState();
            }

            @Override
            public void onLoadError(int param, int errCode, String errMsg) {
                Logger.logf("errMsg: %s", errMsg);
            }
        });
        loader.reload();
    }

    private void showElecPriceDetail() {
        // Sends the price list cached during binding, under the "list" key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", elecPrices);
        ActivityUtils.startActivityWithSlide(getActivity(),new Intent(getActivity(), ElecPriceDetailActivity.class).putExtras(bundle));
    }

    private void setupScrollListener(){
        // 175dp is turned into pixels for this device; at a density of 3 that gives 525px.
        bannerHeight = DensityUtil.dip2px(getActivity(),175.0f);
        scrollView.setScrollViewListener(new ObservableScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ObservableScrollView obserllview, int x, int y, int oldx, int oldy) {
                // The scroll offset is divided by the banner height and clamped to 0..1. With a
                // height of 525px, y=262 gives about 0.5, and y=800 gives 1.
                float percent = (float)((y*1.0 )/ bannerHeight);
                if (percent < 0.0f) {percent = 0.0f;}
                if (percent > 1.0f) {percent = 1.0f;}
                applyScrollPercent(percent);
            }
        });
    }
    /**
     * Casts the host to StationActivity, so this fragment can only live inside that activity or it
     * throws ClassCastException on the first scroll.
     */
    private void applyScrollPercent(float percent){
        ((StationActivity)getActivity()).applyScrollAlpha(percent);
    }

}
