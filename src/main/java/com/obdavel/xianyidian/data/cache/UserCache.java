/*
 * Holds the signed-in user in memory and mirrors it as JSON in the "user" preferences, so a
 * session can be restored on start. loadCookie rebuilds the user from the stored JSON, and setUser
 * marks the login and writes the JSON back in the background. Any method that changes a field of
 * the user calls setUser again to persist it. clear and clearCookie wipe both the memory and the
 * stored copies. The query helpers return false, null or "" when no user is loaded, except
 * getDefaultPay, which needs a user.
 */
package com.obdavel.xianyidian.data.cache;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.data.persistent.PreferencesUtil;
import com.obdavel.xianyidian.model.params.MyCarListModel;
import com.obdavel.xianyidian.model.params.RoadPlanLocationEntity;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.model.params.WalletModel;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.sdk.util.JsonHelper;

import java.util.List;

public class UserCache {

    /**
     * The cookie is filled lazily from the user by getCookie. clearCookie sets it to null, after
     * which it is read from the user again.
     */
    public String cookie = "";
    private User mUser;
    /**
     * This becomes true only when a user with a non-null cookie is set or loaded, and it is reset
     * by clear or at the start of loadCookie.
     */
    private boolean isLogined = false;
    private boolean isBindCard = false;
    /**
     * The preference store is named "user", and the serialized user is kept under the key "user"
     * in it.
     */
    private PreferencesUtil mPreferences = PreferencesUtil.get("user");

    private UserCache() {
    }

    public static UserCache getInstance() {
        return SingletonInstance.mInstance;
    }

    public User getUser() {
        return mUser;
    }

    /**
     * A null user or a user without a cookie changes only mUser. It neither clears the login flag
     * nor writes anything.
     */
    public void setUser(User user) {
        mUser = user;
        if (mUser != null && mUser.getCookie() != null) {
            isLogined = true;
            saveCookie();
        }

    }

    public void clear() {
        mUser = null;
        isLogined = false;
        isBindCard = false;
        clearCookie();
    }

    /**
     * Server fields are copied onto the existing user, while its cookie and home and company
     * locations are kept. setUser then saves the merged result. This does nothing when no user is
     * loaded.
     */
    public void updateUserInfo(User user) {
        if (mUser != null) {
            mUser.has_debt = user.has_debt;
            mUser.has_contract_no = user.has_contract_no;
            mUser.state = user.state;

            mUser.default_pay = user.default_pay;
            mUser.ucenter_id = user.ucenter_id;
            mUser.create_time = user.create_time;
            mUser.head = user.head;
            mUser.nick = user.nick;
            mUser.credit = user.credit;
            mUser.balance = user.balance;
            mUser.bal_time = user.bal_time;
            mUser.can_refund = user.can_refund;
            mUser.is_white = user.is_white;
            mUser.is_report = user.is_report;
            mUser.white_user = user.white_user;
            mUser.qq_openid = user.qq_openid;
            mUser.wx_openid = user.wx_openid;
            mUser.weibo_openid = user.weibo_openid;
            mUser.mycar = user.mycar;
            mUser.bill_sum = user.bill_sum;
            mUser.wallet = user.wallet;
            mUser.movecar_phone = user.movecar_phone;
            setUser(mUser);

        }

    }

    public CharSequence getUserName() {
        return mUser == null ? "" : mUser.nick;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so after clearCookie the cookie is taken
     * from the user again.
     */
    public String getCookie() {
        if (!TextUtils.isEmpty(cookie)) {
            return cookie;
        } else {
            if (mUser != null) {
                cookie = mUser.getCookie();
            }
            return cookie;
        }
    }

    /**
     * Writing "" after removing the key makes loadCookie find an empty string and report that no
     * one is logged in.
     */
    public void clearCookie() {
        mPreferences.remove("user");
        mPreferences.put("user", "");
        cookie = null;
    }

    /**
     * Call this at startup to restore the session. Unreadable JSON is logged and counts as not
     * logged in. The cookie field is not set here; getCookie derives it from the restored user.
     */
    public boolean loadCookie() {
        isLogined = false;
        String json = mPreferences.getString("user", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                User user = (User) JsonHelper.getInstance().fromJson(json, User.class);
                if (user != null && user.getCookie() != null) {
                    mUser = user;
                    isLogined = true;
                }
            } catch (Exception e) {
                Logger.d("loadCookie", e.toString());
            }
        }
        return isLogined;
    }

    /**
     * mUser is serialized when the background task runs, not when this is called, so changes made
     * in between are included. Serialization errors are only printed.
     */
    @SuppressLint("StaticFieldLeak")
    private void saveCookie() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    mPreferences.put("user", JsonHelper.getObjectMapper().writeValueAsString(mUser));
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    public boolean isLogined() {
        return isLogined;
    }

    /**
     * 认证是否登录如果未登录提示登录
     */
    public boolean verfyIsLogin(Context context) {
        if (!isLogined) {
            showLoginDialog(context);
            return true;
        }
        return false;
    }

    /**
     * 是否有绑定卡
     */
    public boolean isBindCard() {
        // With a user loaded, the answer comes from has_contract_no == 1. Without one, it falls
        // back to the flag, which only clear sets.
        if (mUser != null) {
            return mUser.has_contract_no == 1;
        }
        return isBindCard;
    }

    /**
     * 获取默认支付方式
     */
    public int getDefaultPay() {
        // This needs a loaded user; with mUser null, the call throws a NullPointerException.
        return mUser.default_pay;
    }

    /**
     * 获取我的车列表
     */
    public List<MyCarListModel.MyCarModel> getMyCarList() {
        return mUser == null ? null : mUser.mycar;
    }

    /**
     * 是否有车
     */
    public boolean hasCar() {
        return mUser != null && (mUser.mycar != null && !mUser.mycar.isEmpty());
    }

    /**
     * 刷新钱包信息
     */
    public boolean refreshWalletInfo(WalletModel walletModel) {
        if (mUser == null) {
            return false;
        } else {
            mUser.wallet = walletModel;
            setUser(mUser);
            return true;
        }
    }

    /**
     * 获取钱包模型
     */
    public WalletModel getWalletModel() {
        return mUser == null ? null : mUser.wallet;
    }

    /**
     * 是否有欠费
     */
    public boolean hasDebt() {
        return mUser != null && mUser.has_debt == 1;
    }

    /**
     * 是否有授信或余额不低于5000
     */
    public boolean hasCredit() {
        // For example, credit 0 and balance 4999 gives false, while credit 0 and balance 5000
        // gives true.
        return mUser != null && (mUser.credit != 0 || mUser.balance >= 5000);
    }

    /**
     * 是否可退款
     */
    public boolean canRefund() {
        return mUser != null && mUser.can_refund == 1;
    }

    public boolean isWhiteUser() {
        return mUser != null && mUser.white_user == 1;
    }

    /**
     * locationEntity must be non-null whenever a user is loaded. The new home location is saved
     * through setUser.
     */
    public void setRoadPlanHomeLocation(RoadPlanLocationEntity locationEntity) {
        if (mUser != null) {
            mUser.address = locationEntity.address;
            mUser.home_lon = locationEntity.longitude;
            mUser.home_lat = locationEntity.latitude;
            setUser(mUser);
        }
    }

    /**
     * Each call builds a new entity from the user's stored fields. It returns null when the
     * address is empty.
     */
    public RoadPlanLocationEntity getRoadPlanHomeLocation() {
        if (mUser != null && !TextUtils.isEmpty(mUser.address)) {
            RoadPlanLocationEntity entity = new RoadPlanLocationEntity();
            entity.address = mUser.address;
            entity.longitude = mUser.home_lon;
            entity.latitude = mUser.home_lat;
            return entity;
        }
        return null;
    }

    /**
     * This saves the company location into the user's company fields and persists it through
     * setUser.
     */
    public void setRoadPlanCompanyLocation(RoadPlanLocationEntity locationEntity) {
        if (mUser != null) {
            mUser.company = locationEntity.address;
            mUser.company_lon = locationEntity.longitude;
            mUser.company_lat = locationEntity.latitude;
            setUser(mUser);
        }
    }

    public RoadPlanLocationEntity getRoadPlanCompanyLocation() {
        if (mUser != null && !TextUtils.isEmpty(mUser.company)) {
            RoadPlanLocationEntity entity = new RoadPlanLocationEntity();
            entity.address = mUser.company;
            entity.longitude = mUser.company_lon;
            entity.latitude = mUser.company_lat;
            return entity;
        }
        return null;
    }

    public void showLoginDialog(final Context context) {
        // The context must be a FragmentActivity, because the button handler casts it to one
        // before opening the login page.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
//    设置对话框的标题
        builder.setTitle("您还未登录，请用手机号登录！");

//    添加右面按钮并设置监听器
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 登录页面
                PageRouter.navigateToLogin((FragmentActivity) context);
            }
        });
        builder.create().show();
    }

    public static class SingletonInstance {
        private static final UserCache mInstance = new UserCache();
    }

}
