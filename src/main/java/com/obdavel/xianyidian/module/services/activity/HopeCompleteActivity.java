/*
 * Confirms a submitted pile-building application. It reads nums and apply_id from the launching
 * intent and shows nums enlarged and coloured in tv_num. Its next-step button opens
 * HopeCommunicationActivity with the same apply_id and closes this screen.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

/**
 *  建桩申请成功
 */
@ContentLayout(value = R.layout.activity_hope_complete)
public class HopeCompleteActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    private ImageView nextStepButton;//下一步按钮
    private TextView numberText;
    private int applyId;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("\u5efa\u6869\u7533\u8bf7\u5b8c\u6210");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        context = this;
        initListeners();
        initTitleBar();
        showSoftInput();
    }

    //根据id查找控件
    private void initListeners() {


        nextStepButton = (ImageView) findViewById(R.id.iv_next_step);
        numberText = (TextView) findViewById(R.id.tv_num);

    }

    private void initTitleBar() {

        //下一步按钮
        nextStepButton.setOnClickListener(this);

    }

    private void showSoftInput() {
        // nums is read as a String extra; when it is missing or empty, tv_num keeps its layout
        // text.
        String nums = getIntent().getStringExtra("nums");
        // -1 when the extra is absent; it is forwarded unchanged to the next screen.
        applyId = getIntent().getIntExtra("apply_id", -1);
        if (!TextUtils.isEmpty(nums)) {
            SpannableString num = new SpannableString("" + nums + "");
            // Colour and a 22 dp size (the true flag means dip) are applied to the first
            // nums.length() characters of the text.
            num.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_1)), 0, nums.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            num.setSpan(new AbsoluteSizeSpan(22, true), 0, nums.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            numberText.setText(num);
        }


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.iv_next_step://跳转至申请通知页面
                Intent intent = new Intent(context, HopeCommunicationActivity.class);
                // The same apply_id is passed on so the contact details are tied to this
                // application.
                intent.putExtra("apply_id", applyId);
                startActivity(intent);
                // Finishing removes this confirmation from the back stack before the next screen
                // appears.
                finish();
                overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
                break;

        }
    }
}
