/*
 * Shows the complaint records for one bill and lets the user open one, call the service line or
 * start an in-app chat. During setup it reads the serialized bill info from the launching intent
 * and attaches an empty ComplainAdapter to the list. It then starts ComplainListLoader, and the
 * loader's success callback fills that adapter. Tapping a row passes both the bill info and that
 * row's item to ComplainContentActivity. Page start and end are reported to Umeng analytics in
 * onResume and onPause.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.permission.PermissionRequest;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.SobotChatHelper;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.network.loader.ComplainListLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.params.ComplainListItemModel;
import com.obdavel.xianyidian.model.params.RecordListModel;
import com.obdavel.xianyidian.module.mine.adapter.ComplainAdapter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

@ContentLayout(R.layout.activity_complain)
public class ComplainListActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listView;
    private ComplainAdapter adapter;
    /**
     * Holds the serialized bill passed in under the "billInfo" extra. It stays null if the extra
     * is absent, and it is forwarded as-is when a row is tapped.
     */
    private RecordListModel.BillInfo billInfo;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // Order matters here: billInfo is read first, and the adapter is attached before the
        // loader starts, so the load callback never finds a null adapter.
        initListeners();
        initTitleBar();
    }

    private void initListeners() {
        billInfo = (RecordListModel.BillInfo) getIntent().getSerializableExtra("billInfo");
    }


    /**
     * Creates the adapter and binds it to the list, and only then starts the network load.
     */
    private void initTitleBar() {
        adapter = new ComplainAdapter(this);
        listView.setAdapter(adapter);
        showSoftInput();
    }

    /**
     * Fetches the complaint list through ComplainListLoader; the results reach the listener below
     * rather than being returned.
     */
    private void showSoftInput() {
        ComplainListLoader loader = new ComplainListLoader();
        loader.load(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object data) {
                // The loader hands back an untyped Object and it is cast here, so a result of any
                // other type would throw ClassCastException.
                showComplainList(pageflag, (ComplainListItemModel) data);
            }

            public void showComplainList(int pageflag, ComplainListItemModel complainList) {
                // A null model or null lists leaves the adapter's current rows in place rather
                // than clearing them.
                if (complainList != null && complainList.lists != null) {
                    adapter.setData(complainList.lists);
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // TextUtils.isEmpty treats null and empty alike, so a null errMsg never reaches
                // the toast.
                ToastUtil.show(TextUtils.isEmpty(errMsg) ? "" : errMsg);
            }
        });
    }

    @OnItemClick(R.id.listview)
    void OnItemClickListener(AdapterView<?> parent, int position) {
        // Reads the row back from the adapter and casts it to ComplainListItemModel; a null item
        // means nothing is launched.
        ComplainListItemModel complainListItem = (ComplainListItemModel) parent.getAdapter().getItem(position);
        Bundle bundle = new Bundle();
        // billInfo goes into the bundle even when it is null, so the next screen receives the key
        // either way.
        bundle.putSerializable("billInfo", billInfo);
        if (complainListItem != null) {
            bundle.putSerializable("complainItem", complainListItem);
            ActivityUtils.startActivityWithSlide(activity, new Intent(activity, ComplainContentActivity.class).putExtras(bundle));
        }
    }


    @OnClick({R.id.tv_call, R.id.tv_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call:
                // Shows an alert-style action sheet with two options; only the first (index 0)
                // places a call, and any other index does nothing.
                new ActionSheetDialog("", null, null,
                        new String[]{"", ""}, null,
                        activity, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                    @Override
                    public void onIndexedResult(Object result, int index) {
                        switch (index) {
                            case 0:
                                callServicePhone();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();

                break;
            case R.id.tv_service:
                // Opens the customer-service chat through the shared helper instance obtained for
                // this activity.
                SobotChatHelper.getInstance(activity).startChat();
                break;
            default:
                break;
        }
    }

    private void callServicePhone() {
        // CALL_PHONE is a runtime permission, so the dial happens only in the granted callback; a
        // denial just shows a short toast.
        PermissionRequest.with(this).runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(data -> ActivityUtils.callPhone(activity, ""))
                .onDenied((data) -> {
                    showShortToast("");
                })
                .start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics page time covers the period while the
        // screen is in the foreground.
        com.umeng.analytics.MobclickAgent.onPageStart("");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("");
    }

}
