/*
 * Settings screen that sends each settings row to another page and handles logout. Row taps go
 * through onClick to PageRouter, and the bind-account row is gated by checkLogin. The login row
 * opens an action sheet only when UserCache reports a session. Picking the sheet's single entry
 * calls back into onIndexedResult, which sends a UserLogout request. On success, or on error code
 * 100, it clears the local session, announces the logout and closes the screen.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.network.utils.AppUtil;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.UserLogout;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.event.ErrorEvent;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.braodcast.BroadcastHelper;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

@ContentLayout(value = R.layout.activity_setting)
@Route(path = "/yidian/presenter/settings")
public class SettingActivity extends BaseActivity implements IndexedResultCallback {

    @BindView(R.id.tv_version)
    TextView mVersionTv;
    /**
     * Created in onLoginClick; this activity is both the sheet's owner and its result callback, so
     * the choice arrives in onIndexedResult.
     */
    private ActionSheetDialog actionSheetDialog;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle(R.string.setting);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // The app_version string is a format pattern whose placeholder is filled with the current
        // version name.
        mVersionTv.setText(String.format(getString(R.string.app_version), AppUtil.getAppVersionName()));
    }

    /**
     * tv_login is bound here too but lands in the default branch; its behaviour lives in
     * onLoginClick, which is bound to the same id.
     */
    @OnClick({R.id.tv_bind_account, R.id.tv_function_guide, R.id.tv_feedback,
            R.id.tv_about_us, R.id.tv_user_agreement, R.id.tv_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind_account:
                if (checkLogin()) {
                    PageRouter.navigateTo(this, "/yidian/presenter/bindAccount");
                }
                break;
            case R.id.tv_function_guide:
                // Opens the welcome pages with argument 0, whereas SplashActivity passes 1 when
                // the app version code is newer than the stored one.
                PageRouter.navigateToWelcome(activity, 0);
                break;
            case R.id.tv_feedback:
                PageRouter.navigateTo(this, "/yidian/presenter/feedback");
                break;
            case R.id.tv_about_us:
                PageRouter.navigateToBrowser(this, getString(R.string.about_us), "https://h5.example/app/aboutus");
                break;
            case R.id.tv_user_agreement:
                PageRouter.navigateToBrowser(this, getString(R.string.user_agreement), "https://h5.example/app/agreement");
                break;
            default:
                break;
        }
    }

    @Override
    public void onIndexedResult(Object o, int which) {
        // Index 0 is the only entry in the menus array built in onLoginClick, so any other index
        // does nothing.
        if (which == 0) {
            UserLogout loader = new UserLogout();
            loader.setLoadListener(new LoaderListener<BaseData>() {
                @Override
                public void onLoadEnd(int flag, BaseData data) {
                    initListeners();
                }

                @Override
                public void onLoadError(int flag, int errCode, String errMsg) {
                    Logger.error("User logout failed. errCode:" + errCode + ", errMsg:");
                    Logger.logLong(errMsg);
                    // Apart from success, only error code 100 still clears the local session;
                    // every other failure leaves the user logged in and the screen open.
                    if (errCode == 100) {
                        initListeners();
                    }
                }
            });
            loader.reload();
        }
    }

    @OnClick(R.id.tv_login)
    public void onLoginClick() {
        String title = null;
        String cancel = "取消";
        String[] menus = new String[]{"退出登录"};
        String moreMsg = null;

        // Without a cached session there is nothing to log out, so only a toast is shown.
        if (UserCache.getInstance().isLogined()) {
            actionSheetDialog = new ActionSheetDialog(title, moreMsg, cancel, menus, null,
                    this, ActionSheetDialog.DialogStyle.ActionSheet, this);
            actionSheetDialog.show();
        } else {
            ToastUtil.show("您还未登录");
        }
    }

    /**
     * Local logout: clears the cached user first, then notifies other components by broadcast and
     * by an ErrorEvent with code 0 on the default EventBus, and finally closes this screen.
     * Reached from both the success path and the code-100 error path of the logout request.
     */
    private void initListeners() {
        UserCache.getInstance().clear();
        BroadcastHelper.sendLogoutBroadcast(getApplicationContext());
        EventBus.getDefault().post(new ErrorEvent(0));
        showShortToast("已退出登录");
        finish();
    }

}
