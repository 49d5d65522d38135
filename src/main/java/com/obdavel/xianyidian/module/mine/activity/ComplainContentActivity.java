/*
 * Reads the bill and the complaint kind from the intent extras, shows the kind, and sends the
 * trimmed text, bill id and kind id through ComplainContentLoader. A loading dialog covers the
 * request and is dismissed on both outcomes. On success it posts ComplainEvent(true), opens
 * ComplainProcessActivity for the same bill and closes itself. On error it stays open so the text
 * can be sent again.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.data.network.loader.ComplainContentLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.event.ComplainEvent;
import com.obdavel.xianyidian.model.params.ComplainListItemModel;
import com.obdavel.xianyidian.model.params.RecordListModel;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 申诉内容: the complaint about a bill, of the kind chosen in the list; once sent, the bill's
 * complaint process is shown and the charge records refresh.
 */
@ContentLayout(R.layout.activity_complain_content)
public class ComplainContentActivity extends BaseActivity {

    private RecordListModel.BillInfo billInfo;
    private ComplainListItemModel complainItem;
    private EditText contentEdt;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("申诉");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // The caller must pass both extras, because each is used below without a null check.
        billInfo = (RecordListModel.BillInfo) getIntent().getSerializableExtra("billInfo");
        complainItem = (ComplainListItemModel) getIntent().getSerializableExtra("complainItem");
        ((TextView) findViewById(R.id.tv_type)).setText(complainItem.type_val);
        contentEdt = (EditText) findViewById(R.id.edt_content);
        findViewById(R.id.btn_commit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimming first makes input of only spaces count as empty.
        String content = contentEdt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showShortToast("请描述您遇到的问题");
            return;
        }
        showLoadingDialog("提交中...", false, null);
        new ComplainContentLoader(billInfo.bill_id, complainItem.type_id, content).load(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object data) {
                dismissLoadingDialog();
                showShortToast("申诉已提交");
                EventBus.getDefault().post(new ComplainEvent(true));
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, ComplainProcessActivity.class)
                        .putExtra("bill_id", billInfo.bill_id));
                // Finishing after starting the process screen keeps this form out of the back
                // stack, so pressing back from there does not return to it.
                finish();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                dismissLoadingDialog();
                // Shows a fixed message when errMsg is null or empty.
                showShortToast(TextUtils.isEmpty(errMsg) ? "提交失败" : errMsg);
            }
        });
    }
}
