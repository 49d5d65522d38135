/*
 * Copies the int extra keyed "mType" from the activity's launch intent into its mType field, using
 * 0 when the extra is absent.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class WelcomeActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    WelcomeActivity substitute = (WelcomeActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("mType", 0);
  }
}
