/*
 * Declares a screen type that adds nothing to YdBaseActivity.
 */
package com.obdavel.xianyidian.module.mine.activity;

import com.obdavel.xianyidian.module.base.YdBaseActivity;

public class CarFeedbackActivity extends YdBaseActivity {
}
