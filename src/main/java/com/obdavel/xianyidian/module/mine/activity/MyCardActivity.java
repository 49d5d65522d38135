/*
 * Shows whether a payment card is bound and lets the user bind or unbind it. initHelpers picks the
 * visible layouts from UserCache.isBindCard(), and it runs on create, after a successful unbind,
 * and whenever the local card-bind broadcast arrives. Tapping the add layout opens
 * BindBaifubaoActivity; tapping the bound layout opens an action sheet whose choice comes back to
 * onIndexedResult. A successful unbind clears has_contract_no in the cached user and sends the
 * same broadcast, so every registered receiver, this one included, refreshes.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.CardUnbind;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.pay.activity.BindBaifubaoActivity;

public class MyCardActivity extends YdBaseActivity implements View.OnClickListener,
        IndexedResultCallback {
    /**
     * Opens this screen from any FragmentActivity with the slide transition.
     */
    public static void start(FragmentActivity activity) {
        Intent intent = new Intent(activity, MyCardActivity.class);
        ActivityUtils.startActivityWithSlide(activity, intent);
    }

    View baiduLogoLayout;
    View tipAddView;
    View addLayout;
    /**
     * Kept as a field so onKeyDown can close it with the back key.
     */
    private ActionSheetDialog actionSheet;
    private TextView defaultCardText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        setTopTitle("支付方式");
        // The action string must equal the one sent in onUnbound, or this screen would not refresh
        // on its own broadcast; onDestroy unregisters the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(cardBindReceiver, new IntentFilter("****.util.CardBindStateChanged"));
        baiduLogoLayout = findViewById(R.id.baidu_logo_layout);
        tipAddView = findViewById(R.id.tip_add_tv);
        addLayout = findViewById(R.id.add_layout);
        defaultCardText = (TextView) findViewById(R.id.tv_moren);
        baiduLogoLayout.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        initHelpers();
    }
    /**
     * Re-reads the bind state on every broadcast, so the layouts follow changes made on other
     * screens as well as here.
     */
    private BroadcastReceiver cardBindReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initHelpers();
        }

    };
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cardBindReceiver);
        super.onDestroy();
    }
    /**
     * Both branches set all four views, so the screen is always in one of two states: bound shows
     * the card layout and default label, unbound shows the tip and add layout.
     */
    private void initHelpers() {
        if (UserCache.getInstance().isBindCard()) {
            tipAddView.setVisibility(View.GONE);
            baiduLogoLayout.setVisibility(View.VISIBLE);
            defaultCardText.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
        } else {
            tipAddView.setVisibility(View.VISIBLE);
            baiduLogoLayout.setVisibility(View.GONE);
            defaultCardText.setVisibility(View.GONE);
            addLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_layout:
                BindBaifubaoActivity.start(this);
                break;
            case R.id.baidu_logo_layout:
                // A new sheet per tap; the activity itself is the callback, so the choice arrives
                // in onIndexedResult.
                actionSheet = new ActionSheetDialog(null, null,
                        "取消",
                        new String[]{"解绑银行卡"},
                        null,
                        this,
                        ActionSheetDialog.DialogStyle.ActionSheet, this);
                actionSheet.show();
                break;
        }
    }

    @Override
    public void onIndexedResult(Object data, int position) {
        // Only position 0, the single unbind item, starts a request.
        if (position == 0) {
            CardUnbind loader = new CardUnbind();
            loader.setLoadListener(new LoaderListener() {

                // Helper called from onLoadEnd rather than a listener override; it updates the
                // cached user, redraws the layouts and broadcasts the change.
                public void onUnbound(int pageflag, BaseData model) {
                    Toast.makeText(MyCardActivity.this, "已解除绑定", Toast.LENGTH_SHORT).show();
                    User user = UserCache.getInstance().getUser();
                    user.has_contract_no = 0;
                    UserCache.getInstance().setUser(user);
                    initHelpers();
                    Intent intent = new Intent("****.util.CardBindStateChanged");
                    LocalBroadcastManager.getInstance(MyCardActivity.this).sendBroadcast(intent);
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                    Toast.makeText(MyCardActivity.this, "解除绑定失败！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onLoadEnd(int pageflag, Object data) {
                    onUnbound(pageflag, (BaseData) data);
                }
            });
            loader.reload();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press while the sheet is showing only closes the sheet and returns false
        // without calling super; repeats and other keys fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            if (actionSheet != null && actionSheet.isShowing()) {
                actionSheet.dismiss();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
