/*
 * Shows the user's profile page: name, avatar, charge count, the review state of the first
 * registered car, a new-message badge and a header banner. Taps on these rows open other pages
 * through PageRouter. Each refresh reads the user from UserCache and writes it into views bound by
 * MineFragment_ViewBinding, and because unbinding nulls those fields, the refresh methods check
 * them first. EventBus events and the login and logout callbacks re-run the refreshes. A car-added
 * event fetches the car list, stores it in the cached user, then redraws the car area.
 */
package com.obdavel.xianyidian.presenter.ui.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.common.lib.util.ScreenUtil;
import com.obdavel.common.widget.SuperTextView;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.widget.NoticeManager;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.ActivitiesLoader;
import com.obdavel.xianyidian.data.network.loader.GetMyCarLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.entity.AddCarModelEvent;
import com.obdavel.xianyidian.model.event.UpdateUserInfoEvent;
import com.obdavel.xianyidian.model.params.BannerModel;
import com.obdavel.xianyidian.model.params.MyCarListModel;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.view.CircleImageView;
import com.obdavel.xianyidian.presenter.animation.ImageLoader2;
import com.obdavel.xianyidian.presenter.fragment.ServicesView;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseFragment;
import com.obdavel.xianyidian.presenter.widget.TranslucentScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The ContentLayout annotation names the layout this fragment shows; the class also serves as a
 * ServicesView, returning itself from getFragment.
 */
@ContentLayout(R.layout.fragment_mine)
public class MineFragment extends BaseFragment implements ServicesView {
    @BindView(R.id.pullzoom_scrollview)
    TranslucentScrollView mScrollView;

    @BindView(R.id.img_header)
    ImageView mHeaderImg;
    @BindView(R.id.img_user_avatar)
    CircleImageView mUserAvatarImg;
    @BindView(R.id.tv_user_name)
    TextView        mUserNameTv;

    @BindView(R.id.tv_charge_record)
    SuperTextView mChargeRecordTv;
    @BindView(R.id.tv_my_comment)
    SuperTextView mCommentTv;
    @BindView(R.id.tv_my_message)
    SuperTextView mMessageTv;
    @BindView(R.id.tv_settings)
    SuperTextView mSettingTv;
    @BindView(R.id.img_car_model)
    RoundedImageView mCarModelImg;
    @BindView(R.id.tv_add_car_state)
    TextView         mAddCarStateTv;

    /**
     * Screen size captured in onActivityCreated and used only as the requested Glide size for the
     * header banner.
     */
    private int     screenWidth;
    private int     screenHeight;
    /**
     * Created on the first car-added event and reused afterwards; each event replaces its listener
     * before reloading.
     */
    private GetMyCarLoader carLoader;
    /**
     * Last user read from UserCache by refreshUserInfo or refreshCarInfo; null is drawn as the
     * logged-out state.
     */
    private User    user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as carLoader and user
        // survive while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Paired with the unregister in onDestroyView. With a retained instance this runs again
        // for each new view, and EventBus rejects a subscriber that is already registered, so the
        // pair must stay balanced.
        EventBus.getDefault().register(this);
        screenWidth = ScreenUtil.getScreenWidth();
        screenHeight = ScreenUtil.getScreenHeight();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, updateAvatar and addCarEvent receive no events until the next
        // onActivityCreated registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);

        // User info is drawn first, which also redraws the car area, then the badge; the banner
        // request is asynchronous and fills mHeaderImg later.
        refreshUserInfo();
        refreshMessageNotice();
        loadHeaderBanner();
        // The header image becomes the view the scroll view zooms when pulled.
        mScrollView.setPullZoomView(mHeaderImg);
    }

    /**
     * 获取用户信息
     */
    private void refreshUserInfo() {
        // Returns early when the bound views are gone, as after MineFragment_ViewBinding.unbind
        // nulls them, so an event arriving without a view does nothing.
        if(mUserNameTv == null || mChargeRecordTv == null
                || mUserNameTv == null || mUserAvatarImg == null) return;
        user = UserCache.getInstance().getUser();
        if(user != null && mUserNameTv != null && mUserAvatarImg != null) {///已登录
            // A non-empty nickname is shown first. Otherwise an 11-character phone is masked:
            // 12345678901 becomes 123****8901 by replacing indexes 3 to 6, then e_123****8901
            // after the prefix. Any other phone length leaves the name text as it was.
            if(user.nick != null && user.nick.length() > 0)
                mUserNameTv.setText(user.nick);
            else if(!TextUtils.isEmpty(user.phone) && user.phone.length() == 11){
                StringBuffer phoneBuilder = new StringBuffer(user.phone);
                phoneBuilder
                    .replace(3, 7, "****")
                    .insert(0, "e_");
                mUserNameTv.setText(phoneBuilder.toString());
            }

            User.Billinfo billinfo = user.bill_sum;
            // A positive count shows the count plus a suffix, e.g. 5 gives 5次; zero or a missing
            // bill summary shows the prompt text instead.
            if(billinfo != null && billinfo.count > 0)
                mChargeRecordTv.setRightText(billinfo.count + "次");
            else mChargeRecordTv.setRightText("快去充电吧");

            // With no head URL the avatar keeps whatever image it already had.
            if(!TextUtils.isEmpty(user.head))
                ImageLoader.getInstance().displayImage(user.head, mUserAvatarImg, ImageOptions.avatarOptions);
        } else {
            // Logged out: placeholder name and default avatar.
            if(mUserNameTv != null) mUserNameTv.setText("未登录");
            if(mUserAvatarImg != null) mUserAvatarImg.setImageResource(R.drawable.ic_def_user);

            if(user == null) mChargeRecordTv.setRightText("快去充电吧");
        }

        // The car area is redrawn on every user refresh, including the logged-out case.
        refreshCarInfo();
    }
    /**
     * 获取车辆信息
     */
    private void refreshCarInfo() {
        // Same guard as refreshUserInfo; the cached user is read again, so this also works when
        // called on its own.
        if(mAddCarStateTv == null || mCarModelImg == null) return;
        user = UserCache.getInstance().getUser();
        // With no car the image and the state text are reset.
        if(user == null || user.mycar == null
                || user.mycar.isEmpty() ) {
            mCarModelImg.setImageResource(R.drawable.bg_wait_add_car);
            mAddCarStateTv.setVisibility(View.VISIBLE);
            mAddCarStateTv.setText("您尚未添加车型");
            return;
        }

        // Only the first car in the list is shown.
        MyCarListModel.MyCarModel model = user.mycar.get(0);
        if(model == null){
            mCarModelImg.setImageResource(R.drawable.bg_wait_add_car);
            mAddCarStateTv.setVisibility(View.VISIBLE);
            mAddCarStateTv.setText("您尚未添加车型");
            return;
        }

        // States 0 and 2, and a state-1 car without an image, show the placeholder with a message.
        // A state-1 car with an image hides the message and loads that image. Any other state
        // value leaves both views as they were.
        switch (model.state){///审核状态
            case 0:///提交审核
                mAddCarStateTv.setVisibility(View.VISIBLE);
                mAddCarStateTv.setText("审核约1~3个工作日，请您耐心等待");
                mCarModelImg.setImageResource(R.drawable.bg_wait_add_car);
                break;
            case 1:///通过
                if(!TextUtils.isEmpty(model.modelimage)){
                    mAddCarStateTv.setVisibility(View.GONE);
                    ImageLoader2.getInstance().load(this,
                        model.modelimage,
                        mCarModelImg,
                        R.drawable.bg_wait_add_car);
                }else{
                    mAddCarStateTv.setVisibility(View.VISIBLE);
                    mAddCarStateTv.setText("审核约1~3个工作日，请您耐心等待");
                    mCarModelImg.setImageResource(R.drawable.bg_wait_add_car);
                }
                break;
            case 2:///审核失败
                mAddCarStateTv.setVisibility(View.VISIBLE);
                mAddCarStateTv.setText("审核失败，请填写正确的车型信息");
                mCarModelImg.setImageResource(R.drawable.bg_wait_add_car);
                break;
        }
    }
    /**
     * 获取消息提示状态
     */
    public void refreshMessageNotice() {
        // The badge mirrors NoticeManager: a pending notice shows the text and a dot drawable on
        // the right, and no notice clears both.
        NoticeManager noticeManager = NoticeManager.getInstance();
        boolean flag = noticeManager.hasNewNotice();
        if(flag) {
            mMessageTv.setRightText("新消息");
            mMessageTv
                .setRightDrawable(getResources().getDrawable(R.drawable.shape_notify_point));
        }else {
            mMessageTv.setRightText("");
            mMessageTv
                .setRightDrawable((Drawable) null);
        }
    }
    /**
     * 清空消息提示状态
     */
    public void clearMessageNotice(){
        // The manager is cleared before the views, so a later refreshMessageNotice also finds no
        // notice.
        NoticeManager noticeManager = NoticeManager.getInstance();
        noticeManager.clearNotice();

        mMessageTv.setRightText("");
        mMessageTv
                .setRightDrawable((Drawable) null);
    }


    @OnClick(R.id.tv_user_name)
    public void navigateToLogin(){
         /// 跳转登陆页面
        if(!UserCache.getInstance().isLogined()){
            PageRouter.navigateToLogin(getActivity());
        }
    }
    @OnClick(R.id.img_user_avatar)
    public void toUpdateHeadImage(){
        /// 跳转修改用户资料界面
        if(checkLogin()){
            PageRouter.navigateTo(getActivity(), "/yidian/presenter/myProfile");
        }
    }

    /**
     * 跳转车辆列表
     */
    @OnClick(R.id.img_car_model)
    public void toAddCar(){
        /// 已有车辆时跳转车辆列表，否则跳转添加车辆
        if(checkLogin()){
            // An existing car opens the list, otherwise the add-car page. After either page, the
            // same event key goes to both MobclickAgent and EventTracker, and all of this happens
            // only when checkLogin() returns true.
            if(UserCache.getInstance().hasCar()){
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/carList");
            }else{
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/addCar");
            }

            MobclickAgent.onEvent(getContext(), "mycar_list");
            EventTracker.onEvent(getContext(), "mycar_list");
        }
    }

    /**
     * 跳转充电记录
     */
    @OnClick(R.id.tv_charge_record)
    public void toChargeRecorder(){
        if(checkLogin()){
            PageRouter.navigateTo(getActivity(), "/yidian/presenter/chargeRecorder");

            MobclickAgent.onEvent(getContext(), "charge_recorder");
            EventTracker.onEvent(getContext(), "charge_recorder");
        }
    }
    /**
     * 设置
     */
    @OnClick(R.id.tv_settings)
    public void toSetting(){
        // Settings opens without a login check, unlike the other rows.
        PageRouter.navigateTo(getActivity(), "/yidian/presenter/settings");
    }

    /**
     * 跳转押金界面
     */
    @OnClick(R.id.tv_deposit)
    public void toDeposit(){
        /// 跳转押金界面
        if(checkLogin()){
            PageRouter.navigateTo(getActivity(), "/yidian/presenter/myDeposit");
        }
    }
    /**
     * 跳转我的积分
     */
    @OnClick(R.id.tv_my_integral)
    public void toMyIntegral(){
        /// 跳转我的积分
        if(checkLogin()){
            PageRouter.navigateTo(getActivity(), "/yidian/presenter/integral");
        }
    }
    /**
     * 跳转我的收藏
     */
    @OnClick(R.id.tv_my_collection)
    public void toMyCollection(){
        /// 跳转我的收藏
        if(checkLogin()){
            PageRouter.navigateTo(getActivity(), "/yidian/presenter/collection");
        }
    }

    /**
     * 跳转评论
     */
    @OnClick(R.id.tv_my_comment)
    public void toMyComment(){
        /// 跳转评论
        if(checkLogin()){
            PageRouter.navigateTo(getActivity(), "/yidian/presenter/myComment");

            MobclickAgent.onEvent(getContext(), "my_comment");
            EventTracker.onEvent(getContext(), "my_comment");
        }
    }

    /**
     * 跳转消息
     */
    @OnClick(R.id.tv_my_message)
    public void toMessageList(){
        //// 清空消息提示状态
        clearMessageNotice();
        /// 跳转消息
        if(checkLogin()){
            // The badge was already cleared above, before the login check, so it is cleared even
            // when this navigation does not happen.
            PageRouter.navigateTo(getActivity(), "/yidian/presenter/messageList");

            MobclickAgent.onEvent(getContext(), "my_message");
            EventTracker.onEvent(getContext(), "my_message");
        }
    }

    /**
     * 获取头部Banner
     */
    public void loadHeaderBanner(){
        // The listener is set before reload so the result reaches it.
        ActivitiesLoader loader = new ActivitiesLoader(13);
        loader.setLoadListener(new LoaderListener(){
            @Override
            public void onLoadEnd(int pageFlag, Object o) {
                // The result arrives as Object and is cast to BannerModel.
                onBannerLoaded(pageFlag, (BannerModel) o);
            }

            public void onBannerLoaded(int pageflag , BannerModel model){
                // Only the first banner's URL is used; an empty list leaves mHeaderImg untouched.
                // Glide.with on this fragment ties the request to the fragment's lifecycle.
                if(model != null && !model.lists.isEmpty()){
                    Glide
                        .with(MineFragment.this)
                        .load(model.lists.get(0).banurl)
                        .placeholder(R.drawable.bg_mine_userinfo)
                        .override(screenWidth, screenHeight)
                        .into(mHeaderImg);
                }
            }
            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // Failures are only logged; the header keeps its current image.
                com.obdavel.common.lib.util.Logger.e("Load background data failed. errCode:"
                        + errCode + ", errMsg:");
                com.obdavel.common.lib.util.Logger.print(errMsg);
            }
        });
        loader.reload();
    }

    /***************  事件响应  *****************/
    @Subscribe
    public void updateAvatar(UpdateUserInfoEvent event){
        ///更新用户信息
        refreshUserInfo();
    }

    /**
     * 添加车辆之后的事件响应
     */
    @Subscribe
    public void addCarEvent(AddCarModelEvent event){
        ///更新车辆信息
        if(carLoader == null)
            carLoader = new GetMyCarLoader();
        // The listener is replaced on each event, so only the latest one handles the result of the
        // reload below.
        carLoader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageFlag, Object o) {
                onCarListLoaded(pageFlag, (MyCarListModel) o);
            }
            public void onCarListLoaded(int pageflag, MyCarListModel model){
                // A null or empty list returns without touching the cache, so the cached cars and
                // the car area stay as they were.
                if(model == null
                        || model.lists == null
                        || model.lists.size() <= 0) {
                    return;
                }
                // The fetched list replaces the cached user's cars and is written back through
                // setUser before the redraw, because refreshCarInfo reads the user from the cache.
                User user = UserCache.getInstance().getUser();
                user.mycar = model.lists;
                UserCache.getInstance().setUser(user);

                refreshCarInfo();
            }
            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Logger.e("添加车型失败, errCode:"+errCode + ", errMsg:" + errMsg);
            }
        });
        carLoader.reload();
    }
    /************** 事件响应 ****************/
    @Override
    public void onUserLogin() {
        super.onUserLogin();
        // refreshUserInfo already reaches refreshCarInfo, so the car area is drawn twice here.
        refreshUserInfo();
        refreshCarInfo();
    }
    @Override
    public void onUserLogout() {
        Logger.log((Object) "用户退出登陆...");
        // When UserCache returns no user, the redraw falls back to the logged-out text and default
        // images.
        refreshUserInfo();
        refreshCarInfo();
    }
    /******************  implements ServicesView   ******************/
    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Both return false in every case; no key or back event is handled here.
     */
    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Empty: nothing is done on ready or on state restore.
     */
    @Override
    public void onFragmentReady() {

    }
    @Override
    public void restoreState(Bundle data) {

    }
}
