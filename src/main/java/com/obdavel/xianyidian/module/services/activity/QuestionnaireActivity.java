/*
 * A questionnaire screen reached by its router path whose only code sets the title-bar text.
 */
package com.obdavel.xianyidian.module.services.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

@ContentLayout(value = R.layout.activity_questionnaire)
@Route(path = "/yidian/presenter/questionnaire")
public class QuestionnaireActivity extends BaseActivity {

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle(R.string.questionnaire);
    }
}
