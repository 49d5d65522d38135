/*
 * Shows which third-party accounts the logged-in user has linked and lets them link more. Setup
 * reads the cached user, masks the phone number, and enables each status label only when the
 * matching openid is set. Tapping a row starts an OAuth flow through the share API. authListener
 * turns the result into an openid and a type code, bindThirdAccount sends both to the server, and
 * on success the cached user is updated and a local broadcast announces the change. The user field
 * is filled in initListeners and then read by onClick.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obdavel.social.share.ShareManager;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.BindThirdLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.Map;

/**
 * Title: BindAccountActivity
 * Description: 绑定账号
 */
@ContentLayout(R.layout.activity_bind_account)
@Route(path = "/yidian/presenter/bindAccount")
public class BindAccountActivity extends BaseActivity {

    /**
     * Type codes are sent to the server with the openid, and onBindSuccess uses them to pick which
     * field and label to update. TYPE_NONE marks an unrecognized platform.
     */
    private static final int TYPE_NONE = 0;//无
    private static final int TYPE_WEIXIN = 1;
    private static final int TYPE_QQ = 2;
    private static final int TYPE_SINA = 3;

    @BindView(R.id.bind_wx_rl) RelativeLayout bind_wx_rl;
    @BindView(R.id.bind_qq_rl) RelativeLayout bind_qq_rl;
    @BindView(R.id.bind_sina_rl) RelativeLayout bind_sina_rl;

    @BindView(R.id.bind_wx_tv) TextView bind_wx_tv;
    @BindView(R.id.bind_qq_tv) TextView bind_qq_tv;
    @BindView(R.id.bind_sina_tv) TextView bind_sina_tv;
    @BindView(R.id.bind_phone_tv) TextView bind_phone_tv;

    /**
     * Snapshot of the cached user taken in initListeners. It stays null when nobody is logged in
     * or the cache holds no user, and in that case onClick lets every row start OAuth.
     */
    private User user;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleRes(R.string.bind_account);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        Config.dialogSwitch = false; //关闭友盟分享的提示对话框

        initListeners();
    }

    /**
     * Fills the account status UI rather than registering listeners. A user who is not logged in
     * is sent to login, and every label keeps its layout default.
     */
    private void initListeners() {
        if (!UserCache.getInstance().isLogined()) {
            Logger.d("User not login...");
            PageRouter.navigateToLogin(this);
        } else {
            user = UserCache.getInstance().getUser();
            if (user == null) {
                Logger.d("User info is null...");
                return;
            } else {
                // Only an 11-character number is masked. Characters 3 to 6 become stars, so
                // 12345678901 shows as 123****8901; anything else, including an empty value, shows
                // the unbound text.
                if (!TextUtils.isEmpty(user.phone) && user.phone.length() == 11) {
                    StringBuffer str = new StringBuffer(user.phone);
                    str.replace(3,7,"****");
                    bind_phone_tv.setText(str.toString());
                } else
                    bind_phone_tv.setText("未绑定");

                // A label is enabled exactly when its openid is non-empty, so its enabled state
                // marks that account as bound.
                if (TextUtils.isEmpty(user.wx_openid))
                    bind_wx_tv.setEnabled(false);
                else
                    bind_wx_tv.setEnabled(true);

                if (TextUtils.isEmpty(user.qq_openid))
                    bind_qq_tv.setEnabled(false);
                else
                    bind_qq_tv.setEnabled(true);

                if (TextUtils.isEmpty(user.weibo_openid))
                    bind_sina_tv.setEnabled(false);
                else
                    bind_sina_tv.setEnabled(true);
            }
        }
    }

    @OnClick({R.id.bind_wx_rl, R.id.bind_qq_rl, R.id.bind_sina_rl})
    public void onClick(View v) {
        // Login is checked again on every tap, not just at setup.
        if (!UserCache.getInstance().isLogined()) {
            PageRouter.navigateToLogin(this);
            return;
        }

        switch (v.getId()) {
            case R.id.bind_wx_rl:
                // An already bound account only gets a toast, while a null user falls through to
                // OAuth.
                if (user != null && !TextUtils.isEmpty(user.wx_openid))
                    showShortToast("您已绑定微信账号，无需再次绑定！");
                else
                    startOauth(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.bind_qq_rl:
                if (user != null && !TextUtils.isEmpty(user.qq_openid))
                    showShortToast("您已绑定QQ账号，无需再次绑定！");
                else
                    startOauth(SHARE_MEDIA.QQ);
                break;
            case R.id.bind_sina_rl:
                if (user != null && !TextUtils.isEmpty(user.weibo_openid))
                    showShortToast("您已绑定微博账号，无需再次绑定！");
                else
                    startOauth(SHARE_MEDIA.SINA);
                break;
        }
    }

    private void startOauth(SHARE_MEDIA type) {
        ShareManager.getShareApi().doOauthVerify(BindAccountActivity.this, type, authListener);
    }

    /**
     * The OAuth flow comes back through activity results, which are passed on so the share API can
     * finish the flow and call authListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareManager.getShareApi().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the openid and type code to the server. On success the cached user gets the openid in
     * the field chosen by type, the matching label is enabled, the user is saved back to the
     * cache, and a local broadcast reports the changed bind status. An unknown type updates no
     * field but still saves and broadcasts.
     */
    private void bindThirdAccount(final String openid, final int type) {
        final BindThirdLoader loader = new BindThirdLoader(openid, type);
        loader.setLoadListener(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int flag, BaseData data) {
                onBindSuccess(flag, data);
            }

            @Override
            public void onLoadError(int flag, int errCode, String errMsg) {
                Logger.e("Bind third account failed. errCode:"+ errCode +", errMsg:");
                Logger.print(errMsg);
                // Error code 105 gets its own message, and every other code gets the generic
                // failure toast.
                if (errCode == 105) {
                    showShortToast("该帐号已经绑定其它手机");
                } else
                    showShortToast("绑定失败");
            }

            public void onBindSuccess(int flag, BaseData baseData) {
                showShortToast("绑定成功");
                User user = UserCache.getInstance().getUser();
                switch (type) {
                    case TYPE_WEIXIN:
                        user.wx_openid = openid;
                        bind_wx_tv.setEnabled(true);
                        break;
                    case TYPE_QQ:
                        user.qq_openid = openid;
                        bind_qq_tv.setEnabled(true);
                        break;
                    case TYPE_SINA:
                        user.weibo_openid = openid;
                        bind_sina_tv.setEnabled(true);
                        break;
                }
                UserCache.getInstance().setUser(user);
                LocalBroadcastManager.getInstance(BindAccountActivity.this).sendBroadcast(new Intent("****.util.BindStatusReceiver"));
            }
        });
        loader.reload();
    }

    /**
     * Maps the OAuth result to a type code and openid: WEIXIN and QQ read the openid key, while
     * SINA reads uid. A null map does nothing. An unmatched platform leaves openid empty and the
     * type at TYPE_NONE, so the failure toast shows and no request is sent.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            if (map != null) {
                String openid = "";
                String platformName = platform.name();
                if (!TextUtils.isEmpty(platformName)) {
                    int type = TYPE_NONE;
                    if (SHARE_MEDIA.WEIXIN.toString().equals(platformName)) {
                        type = TYPE_WEIXIN;
                        openid = map.get("openid");
                    } else if (SHARE_MEDIA.QQ.toString().equals(platformName)) {
                        type = TYPE_QQ;
                        openid = map.get("openid");
                    } else if (SHARE_MEDIA.SINA.toString().equals(platformName)) {
                        type = TYPE_SINA;
                        openid = map.get("uid");
                    }

                    if (!TextUtils.isEmpty(openid)) {
                        bindThirdAccount(openid, type);
                    } else {
                        showShortToast("绑定失败");
                    }
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            Logger.e("UMAuth failed. errCode:"+ i +", errMsg:"+ throwable.getMessage());
            // A toast appears only when the int argument is 0; other values are only logged.
            if(i==0){
                showShortToast(getString(R.string.auth_error));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            // As in onError, only a 0 argument shows a toast, and any other cancel is silent.
            if(i==0){
                showShortToast(getString(R.string.auth_cancel));
            }
        }
    };
}
