/*
 * Shows the charge-complete screen; when the comment button is tapped, it passes the current
 * session's bill to the comment page and closes itself with a slide transition.
 */
package com.obdavel.xianyidian.module.charge.activity;

import butterknife.OnClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.model.params.RecordListModel;
import com.obdavel.xianyidian.module.charge.session.ChargeSession;
import com.obdavel.xianyidian.module.pilemap.activity.CommentPileActivity;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

@ContentLayout(value = R.layout.activity_charging_end)
public class ChargingEndActivity extends BaseActivity {

  @Override
  protected void onTitleBarReady() {
    titleBar.setTitle("充电完成");
  }

  @OnClick(R.id.comment_btn)
  public void onClick() {
    RecordListModel.BillInfo billInfo = ChargeSession.getInstance().billInfo;
    // billInfo is the session's own object, so setting session_id here also changes it in
    // ChargeSession for later readers.
    billInfo.session_id = ChargeSession.getInstance().sessionId;
    Logger.debug((Object) "Charge end, start to comment.");
    Logger.printObject(billInfo);
    CommentPileActivity.start(activity, billInfo);
    // Finishing after starting the comment page keeps back navigation from returning to this
    // screen.
    ActivityUtils.finishWithSlide(activity);
  }
}
