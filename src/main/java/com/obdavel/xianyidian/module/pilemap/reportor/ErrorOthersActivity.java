/*
 * Screen for a free-text error report about a charging station. onCreate binds the views and reads
 * the station model from the launching intent, which the submit step needs later. A tap on the
 * commit button reaches onClick, which calls initHelpers to validate the text, build a
 * StationError and hand it to StationErrorLoader. On success an alert dialog is shown and its
 * button closes the screen; on failure a toast shows the loader's message or a fallback text.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.StationErrorLoader;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationError;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

/**
 * 错误上报-其他
 */

public class ErrorOthersActivity extends YdBaseActivity {
    @BindView(R.id.error_others_edit)
    EditText errorOthersEdit;
    @BindView(R.id.error_others_commit)
    Button errorOthersCommit;

    /**
     * Set once in onCreate and read on every submit for the station id and pile counts.
     */
    private StationDetailModel stationDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_others);
        ButterKnife.bind(this);
        titleView.setTitle("其他");

        // Precondition: the launching intent must carry extras holding a serializable
        // StationDetailModel under this key, because initHelpers reads its fields without a null
        // check.
        stationDetail = (StationDetailModel) getIntent().getExtras().getSerializable("StationDetailModel");
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    @OnClick(R.id.error_others_commit)
    public void onClick(View view) {
        // Only the commit button is bound to this handler, so any other id falls through without
        // effect.
        switch (view.getId()) {
            case R.id.error_others_commit:
                initHelpers();
                break;
        }
    }

    private void initHelpers() {
        String content = errorOthersEdit.getText().toString();
        // The second test rejects whitespace-only input: for "   " isEmpty is false, but the
        // trimmed text is empty, so a toast appears and nothing is sent.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            ToastUtil.showShort("请填写有效的报错内容");
            return;
        }

        // The text is sent untrimmed, and the slow count is derived rather than stored; for
        // total_num 10 and fast_num 4 the report carries "4" and "6".
        StationError error = new StationError(stationDetail.station_id,
                content, 0, stationDetail.fast_num + "", (stationDetail.total_num - stationDetail.fast_num) + "");

        // load receives the listener directly; both callbacks run after the request completes.
        StationErrorLoader loader = new StationErrorLoader(error, 5);
        loader.load(new LoaderListener<StationError>() {
            @Override
            public void onLoadEnd(int pageflag, StationError model) {
                // The dialog callback finishes the activity whatever menu index it receives, so
                // dismissing the success alert always leaves the screen.
                ActionSheetDialog dialog = new ActionSheetDialog("提交成功", "感谢对" + getString(R.string.app_name) + "的支持", "确定", null, null, activity, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                    @Override
                    public void onIndexedResult(Object result, int menuIndex) {
                        finish();
                    }
                });
                dialog.show();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String message) {
                // Falls back to a fixed text when the loader gives a null or empty message.
                ToastUtil.showShort(TextUtils.isEmpty(message) ? "提交失败" : message);
            }
        });
    }
}
