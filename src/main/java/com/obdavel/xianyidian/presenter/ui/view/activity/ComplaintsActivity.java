/*
 * Lets the user send a complaint or suggestion: tapping the type row opens a dialog listing the
 * feedback types, and the choice goes into typeTv. Submitting checks the type, the text and login
 * before ComplaintSaveLoader sends both. Success shows a thanks toast and closes the screen;
 * failure shows a toast and keeps the input for another try. The back key first closes the type
 * dialog if it is open.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.KeyboardUtils;
import com.obdavel.common.widget.CountEditText;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.network.loader.ComplaintSaveLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

/**
 * 投诉与建议.
 */
@ContentLayout(value = R.layout.activity_complaints)
@Route(path = "/yidian/presenter/complaints")
public class ComplaintsActivity extends BaseActivity {
    @BindView(R.id.tv_type)
    TextView typeTv;
    @BindView(R.id.edt_content)
    CountEditText contentCEdt;
    @BindView(R.id.tv_telephone)
    TextView telephoneTv;
    @BindView(R.id.btn_commit)
    Button commitBtn;

    /**
     * Loaded from the feedback string array in initAll; the dialog's position indexes straight
     * into it.
     */
    private String[] questionTypes;
    private ActionSheetDialog typeDialog;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleRes(R.string.complaints);
    }


    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);

        questionTypes = getResources().getStringArray(R.array.feedback);
        // The phone string resource is a format filled with the support number and rendered from
        // HTML as styled text.
        telephoneTv.setText(Html.fromHtml(String.format(getString(R.string.phone), "000-00000000")));
    }

    @OnClick(R.id.ll_type)
    public void selectQuestType() {
        initListeners();
    }

    @OnClick(R.id.btn_commit)
    public void onSubmit() {

        String type = typeTv.getText().toString();
        // The type is read back from typeTv, so an empty label means no choice was made yet.
        if (TextUtils.isEmpty(type)) {
            showShortToast("请您选择问题类型");
            return;
        }

        String content = contentCEdt.getText();
        // Whitespace-only content counts as empty, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(content.trim())) {
            showShortToast("请输入您的意见反馈");
            return;
        }

        if (!checkLogin()) return;

        // The displayed type string is passed as the loader's first argument.
        submitComplaint(type, content);
    }


    private void initListeners() {

        // A new dialog is built on every tap, and typeDialog holds the latest one for onKeyDown.
        typeDialog = new ActionSheetDialog(null, null, null, null, questionTypes, this, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
            @Override
            public void onIndexedResult(Object data, int position) {
                typeTv.setText(questionTypes[position]);
            }
        });
        typeDialog.show();

        KeyboardUtils.hideSoftInput(this);
    }

    private void submitComplaint(String feedID, String content) {
        ComplaintSaveLoader complaintSaveLoader = new ComplaintSaveLoader(feedID, content);
        complaintSaveLoader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object data) {
               onLoadSuccess(pageflag, (BaseData)data);
            }

            public void onLoadSuccess(int pageflag, BaseData model) {
                Toast.makeText(ComplaintsActivity.this, "感谢您的反馈！", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Toast.makeText(ComplaintsActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
        complaintSaveLoader.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Only the first back press, not key repeats, closes the open type dialog and skips
        // super.onKeyDown for that press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && typeDialog != null && typeDialog.isShowing()) {
            typeDialog.dismiss();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
