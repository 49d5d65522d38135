/*
 * Lets the user pick one or more fault types for a station and submit them. onCreate binds the
 * views, reads the StationDetailModel extra and gives an ErrorBugAdapter an empty list. It then
 * fetches the fault list with PileFaultLoader and hands the adapter the new items when they
 * arrive. The commit button joins the selected items' ids into a comma-separated string and sends
 * it, with the station id and charger counts, through StationErrorLoader. The screen closes once
 * the result dialog reports back.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PileFaultLoader;
import com.obdavel.xianyidian.data.network.loader.StationErrorLoader;
import com.obdavel.xianyidian.model.params.PileFaultModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationError;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.pilemap.adapter.ErrorBugAdapter;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ErrorBugActivity extends YdBaseActivity {

    @BindView(R.id.error_bug_commit_btn)
    Button errorBugCommitBtn;
    @BindView(R.id.error_bug_list)
    ListView errorBugListView;

    private StationDetailModel stationDetail;

    private ErrorBugAdapter bugAdapter;
    /**
     * Only the initial empty list given to the adapter; showFaultList hands the loaded list to the
     * adapter directly and leaves this field unchanged.
     */
    private List<PileFaultModel.PileFaultItem> faultItems=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_bug);
        ButterKnife.bind(this);
        initHelpers();
        // Must run after initHelpers, because the load callback writes into bugAdapter.
        loadFaultList();
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    private void initHelpers() {
        setTopTitle("");
        // Same extra key that ErrReportActivity puts in the bundle; commitReport reads station_id
        // and the counts from it.
        stationDetail = (StationDetailModel) getIntent().getExtras().getSerializable("StationDetailModel");
        bugAdapter = new ErrorBugAdapter(ErrorBugActivity.this);
        errorBugListView.setAdapter(bugAdapter);
        // Starting with an empty list lets the ListView draw before the fault list has loaded.
        bugAdapter.setFaultItems(faultItems);
    }

    @OnClick(R.id.error_bug_commit_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.error_bug_commit_btn:
                commitReport();
                break;
        }
    }

    private void loadFaultList() {
        PileFaultLoader loader = new PileFaultLoader();
        loader.setLoadListener(new LoaderListener<PileFaultModel>() {
            @Override
            public void onLoadEnd(final int pageflag, final PileFaultModel result) {
                showFaultList(pageflag, result);
            }

            @Override
            public void onLoadError(int pageflag, int error_code, String error_msg) {
                // On failure only a toast is shown, and the list keeps its current, initially
                // empty, items.
                ToastUtil.showShort("");
            }
        });
        loader.reload();
    }

    public void showFaultList(final int pageflag, final PileFaultModel result) {
        // A null result, or a result with null lists, leaves the adapter's current items in place.
        if (null != result && null != result.lists) {
            bugAdapter.setFaultItems(result.lists);
        }
    }

    private void commitReport() {
        SparseArray<PileFaultModel.PileFaultItem> array = bugAdapter.getSelectedItems();
        // A null or empty selection only shows a toast; nothing is sent.
        if (array == null || array.size() == 0) {
            ToastUtil.showShort("");
        } else {
            String fault_id = "";
            int length = array.size();
            // SparseArray iterates in ascending key order, and only the first id has no comma
            // before it, so ids 3 and 7 give "3,7" with no trailing comma.
            for (int i = 0; i < length; i++) {
                PileFaultModel.PileFaultItem item = array.valueAt(i);
                if (i == 0) {
                    fault_id = fault_id + item.fau_id;
                } else {
                    fault_id = fault_id + "," + item.fau_id;
                }
            }
            // The counts are derived as in the station-level report: fast_num, then total_num
            // minus fast_num, both as strings.
            StationError stationError = new StationError(stationDetail.station_id, fault_id, "" + stationDetail.fast_num, "" + (stationDetail.total_num - stationDetail.fast_num));
            StationErrorLoader loader = new StationErrorLoader(stationError, 3);
            // Here the listener is passed straight to load rather than set first and followed by
            // reload.
            loader.load(new LoaderListener<StationError>() {
                @Override
                public void onLoadEnd(final int pageflag, final StationError result) {
                    showCommitResult(pageflag, result);
                }

                @Override
                public void onLoadError(int pageflag, int error_code, String error_msg) {
                    ToastUtil.showShort(TextUtils.isEmpty(error_msg) ? "" : error_msg);
                }
            });
        }
    }

    /**
     * Neither pageflag nor result is read; whatever index the dialog reports, the callback
     * finishes the activity.
     */
    public void showCommitResult(final int pageflag, final StationError result) {
        new ActionSheetDialog(
                "",
                getString(R.string.app_name) + "",
                "",
                null,
                null,
                ErrorBugActivity.this.activity,
                ActionSheetDialog.DialogStyle.Alert,
                new IndexedResultCallback() {
                    @Override
                    public void onIndexedResult(Object sender, int index) {
                        finish();
                    }
                }).show();
    }
}
