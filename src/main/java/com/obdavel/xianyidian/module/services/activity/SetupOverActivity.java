/*
 * Final page shown after a successful application; its back control closes it and its link hands
 * navigation to PageRouter.navigateToBrowser.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;

public class SetupOverActivity extends YdBaseActivity implements View.OnClickListener{
	private Context context;
	private ImageView prePageButton;
	private TextView buildPileProcessView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets its layout directly, unlike the setup pages, which declare theirs with the
		// ContentLayout annotation.
		setContentView(R.layout.activity_setup_over);
		context = this;
		initHelpers();
	}
	
	private void initHelpers() {
		prePageButton = (ImageView) findViewById(R.id.prePage);
		buildPileProcessView = (TextView) findViewById(R.id.build_pile_process);
		prePageButton.setOnClickListener(this);
		buildPileProcessView.setOnClickListener(this);
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.prePage:
			// Only closes this page; the application's saved values were already cleared when the
			// submit succeeded.
			ActivityUtils.finishWithSlide(activity);
			break;
		case  R.id.build_pile_process:
			PageRouter.navigateToBrowser(activity, "", "");
			break;
		}
	}
}
