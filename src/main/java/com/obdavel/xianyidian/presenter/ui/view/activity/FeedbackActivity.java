/*
 * Collects free-text feedback on a titled screen and sends it to the server. onCommit is bound to
 * the commit button; it rejects blank or whitespace-only text with a toast, then requires
 * checkLogin to pass. After that, submitFeedback shows a loading dialog and starts a
 * FeedbackLoader, whose listener reports the outcome.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.network.loader.FeedbackLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

@ContentLayout(value = R.layout.activity_feedback)
@Route(path = "/yidian/presenter/feedback")
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.feedback_edit)
    EditText editText;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle(R.string.feedback);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
    }

    @OnClick(R.id.feedback_commit_button)
    public void onCommit() {
        // The text is sent as typed; trimming is used only for the blank test. For example, "  "
        // is rejected, but " ok " is sent with its spaces.
        String content = editText.getText().toString();
        if (content == null || TextUtils.isEmpty(content.trim())) {
            Toast.makeText(this, "请输入您的意见反馈！", Toast.LENGTH_SHORT).show();
        } else {
            // checkLogin comes from BaseActivity; when it returns false, nothing is sent.
            if (checkLogin()) {
                submitFeedback(content);
            }
        }
    }

    /**
     * Shows a blocking loading dialog, then sends the text through FeedbackLoader; on success it
     * thanks the user and closes the screen, on failure it closes the dialog and says so.
     */
    private void submitFeedback(String content) {
        showLoadingDialog("反馈中...", false, null);

        FeedbackLoader feedbackLoader = new FeedbackLoader(content, 1);
        feedbackLoader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int idx, Object object) {
                // The loader hands back an untyped result, which is cast to BaseData here;
                // onFeedbackSent uses neither idx nor the data and reacts only to success.
                onFeedbackSent(idx, (BaseData) object);
            }

            public void onFeedbackSent(int idx, BaseData data) {
                Toast.makeText(FeedbackActivity.this, "感谢您的反馈！", Toast.LENGTH_SHORT).show();
                FeedbackActivity.this.finish();
            }

            @Override
            public void onLoadError(int idx, int errCode, String errMsg) {
                // The error code goes into the error line, and the message follows as a separate
                // log entry.
                Logger.error("Feedback failed, errCode:" + errCode + ", errMsg:");
                Logger.log(errMsg);
                dismissLoadingDialog();
                Toast.makeText(FeedbackActivity.this, "反馈失败，请您重试", Toast.LENGTH_SHORT).show();
            }
        });
        // reload starts the request; the listener is attached before this call so that it is in
        // place when the request begins.
        feedbackLoader.reload();
    }

}
