/*
 * Lets the user type a charging pile code by hand; a non-empty code opens the charging screen and
 * closes this page, and the route path matches the one the scanner's manual-entry option navigates
 * to.
 */
package com.obdavel.xianyidian.module.charge.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

@ContentLayout(value = R.layout.activity_charging_code)
@Route(path = "/yidian/presenter/inputPileCode")
public class ChargingInputCodeActivity extends BaseActivity {
  @BindView(R.id.code_edit)
  EditText code_edit;
  @BindView(R.id.error_text)
  TextView error_text;

  @Override
  protected void onTitleBarReady() {
    titleBar.setTitle("输入桩编码");
  }

  @OnClick(R.id.link_button)
  public void onClick() {
    String code = code_edit.getEditableText().toString();
    // TextUtils.isEmpty checks only for zero length, so whitespace-only input is passed on as a
    // code.
    if (TextUtils.isEmpty(code)) {
      error_text.setVisibility(View.VISIBLE);
    } else {
      ChargingActivity.start(this, code);
      // Finishing here means back from the charging screen skips this input page.
      finish();
    }
  }
}
