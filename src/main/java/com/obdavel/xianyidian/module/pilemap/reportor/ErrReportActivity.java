/*
 * Starts a charging-station error report: it reads a serialized StationDetailModel from the
 * launching intent, and six clickable items either pass that model on to a more specific report
 * screen or, for err_exist, ask for confirmation and submit a report directly. A submission builds
 * a StationError from the station id and the charger counts, and runs it through a
 * StationErrorLoader. When the load ends, a result dialog is shown. onResume and onPause report
 * page start and end to an analytics agent, so each visit to the screen is logged as one page
 * view.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.StationErrorLoader;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationError;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

public class ErrReportActivity extends YdBaseActivity {
    /**
     * Set once in initHelpers from the "StationDetailModel" extra; every click handler and
     * reportStationError read it and assume it is non-null.
     */
    private StationDetailModel stationDetail;
    private StationErrorLoader errorLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errreport);
        // Binding must follow setContentView, because the generated binding looks up the click
        // targets in the inflated layout and throws if they are absent.
        ButterKnife.bind(this);
        initHelpers();
        setTopTitle("");
    }

    private void initHelpers() {
        // getExtras() is dereferenced directly, so the launching intent must carry extras for the
        // null check below to be reached.
        stationDetail = (StationDetailModel) getIntent().getExtras().getSerializable("StationDetailModel");
        if (stationDetail == null) {
            ToastUtil.showShort("");
            finish();
        }
    }


    /**
     * One handler serves all six items; the generated binding routes each item's debounced click
     * here, passing the clicked view.
     */
    @OnClick({R.id.err_exist, R.id.err_map, R.id.err_bug, R.id.err_info, R.id.err_other, R.id.tv_err_correction})
    void onErrInfoClick(View v) {
        // The bundle is built on every click, even for err_exist, which never uses it; it stores
        // the model under the same key initHelpers reads.
        Bundle bundle = new Bundle();
        bundle.putSerializable("StationDetailModel", stationDetail);
        switch (v.getId()) {
            case R.id.err_exist:
                showConfirmDialog();
                break;
            case R.id.err_map:
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, ErrorRelocatedActivity.class).putExtras(bundle));
                break;
            case R.id.err_bug:
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, ErrorBugActivity.class).putExtras(bundle));
                break;
            case R.id.err_info:
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, ErrorStationInfoActivity.class).putExtras(bundle));
                break;
            case R.id.err_other:
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, ErrorOthersActivity.class).putExtras(bundle));
                break;
            case R.id.tv_err_correction:
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, ErrConrrectionActivity.class).putExtras(bundle));
                break;
        }
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    /**
     * The dialog reports index 0 for its single button, which submits the report and then hides
     * the dialog; -1 only hides it, and any other index is ignored.
     */
    private void showConfirmDialog() {
        new ActionSheetDialog(
                "",
                "确认该充电站不存在?",
                "",
                new String[]{""},
                null,
                this,
                ActionSheetDialog.DialogStyle.Alert,
                new IndexedResultCallback() {
                    @Override
                    public void onIndexedResult(Object sender, int index) {
                        switch (index) {
                            case 0:
                                reportStationError();
                                hideDialog();
                                break;
                            case -1:
                                hideDialog();
                                break;
                        }
                    }
                }).show();
    }

    /**
     * 提交错误
     */
    private void reportStationError() {
        // The second constructor argument is the literal 2, and both counts are sent as strings;
        // the second is total_num minus fast_num, so total_num 10 and fast_num 4 give "4" and "6".
        StationError stationError = new StationError(stationDetail.station_id, 2, "" + stationDetail.fast_num, "" + (stationDetail.total_num - stationDetail.fast_num));
        StationErrorLoader loader = new StationErrorLoader(stationError, 1);
        loader.setLoadListener(new LoaderListener<StationError>() {
            @Override
            public void onLoadEnd(final int pageflag, final StationError result) {
                showReportSuccess(pageflag, result);
            }

            @Override
            public void onLoadError(int pageflag, int error_code, String error_msg) {
                // Shows a fixed fallback message when the error message is null or empty; the
                // screen stays open, so the user can retry.
                ToastUtil.showShort(TextUtils.isEmpty(error_msg) ? "" : error_msg);
            }
        });
        // reload starts the request; the outcome arrives only through the listener set just above.
        loader.reload();
    }

    /**
     * Neither pageflag nor result is read, and no callback is passed, so this dialog leaves the
     * activity open.
     */
    public void showReportSuccess(final int pageflag, final StationError result) {
        new ActionSheetDialog(
                "",
                getString(R.string.app_name) + "",
                "",
                null,
                null,
                activity,
                ActionSheetDialog.DialogStyle.Alert,
                null).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the analytics agent
        // records the time spent on this screen.
        com.umeng.analytics.MobclickAgent.onPageStart("");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("");
    }
}
