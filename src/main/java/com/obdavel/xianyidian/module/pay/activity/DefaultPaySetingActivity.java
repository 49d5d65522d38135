/*
 * Lists the payment methods and marks the default one, reading the card-binding state and the
 * default pay value from UserCache. onResume redraws the selection every time the screen comes
 * back, so changes made in the per-method settings screens appear without extra wiring. Tapping a
 * row opens that method's settings screen and forwards the isFromRepay extra. The Baidu row
 * instead opens the card-binding screen when no card is bound.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.base.YdBaseActivity;

public class DefaultPaySetingActivity extends YdBaseActivity implements View.OnClickListener{
	private RelativeLayout baiduPayLayout;
	private TextView baiduStateText;
	private ImageView baiduSelectIcon;
	private TextView baiduUserText;

	private RelativeLayout alipayLayout;
	private ImageView alipaySelectIcon;

	private RelativeLayout weixinLayout;
	private ImageView weixinSelectIcon;

	private RelativeLayout unionpayLayout;
	private ImageView unionpaySelectIcon;

	private TextView defaultPayTipText;
	User user;
	private Intent launchIntent;
	private ImageView extraSelectIcon;
	private int	fromRepay = 0;		//是否是从支付界面进入设置，1:是  0：否；

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alipay_select);
        setTopTitle("支付");
		user = UserCache.getInstance().getUser();

		initHelpers();
	}


	@Override
	protected boolean hasBaseLayout() {
		return true;
	}

	@Override
	protected void	onResume(){
		// The status label follows the card-binding state each time the screen resumes.
		if (UserCache.getInstance().isBindCard()){
			baiduStateText.setText("已绑卡");
		}else{
			baiduStateText.setText("待绑卡");
		}

		// The tip is hidden first and shown again only when the default pay value is 0.
		defaultPayTipText.setVisibility(View.GONE);
		//显示当前默认支付方式
		if (UserCache.getInstance().getDefaultPay() == 0){
			// Values map to icons: 0 none with the tip, 1 baiduSelectIcon, 2 alipaySelectIcon, 3
			// weixinSelectIcon, 4 unionpaySelectIcon; for example, 3 makes only weixinSelectIcon
			// visible. baiduSelectIcon uses INVISIBLE, so it keeps its space, and any other value
			// leaves the icons unchanged.
			baiduSelectIcon.setVisibility(View.INVISIBLE);
			weixinSelectIcon.setVisibility(View.GONE);
			alipaySelectIcon.setVisibility(View.GONE);
			defaultPayTipText.setVisibility(View.VISIBLE);
			unionpaySelectIcon.setVisibility(View.GONE);
		}else if (UserCache.getInstance().getDefaultPay() == 1) {
			baiduSelectIcon.setVisibility(View.VISIBLE);
			weixinSelectIcon.setVisibility(View.GONE);
			alipaySelectIcon.setVisibility(View.GONE);
			unionpaySelectIcon.setVisibility(View.GONE);
		}else if (UserCache.getInstance().getDefaultPay() == 2) {
			baiduSelectIcon.setVisibility(View.INVISIBLE);
			alipaySelectIcon.setVisibility(View.VISIBLE);
			weixinSelectIcon.setVisibility(View.GONE);
			unionpaySelectIcon.setVisibility(View.GONE);
		}else if (UserCache.getInstance().getDefaultPay() == 3) {
			baiduSelectIcon.setVisibility(View.INVISIBLE);
			alipaySelectIcon.setVisibility(View.GONE);
			weixinSelectIcon.setVisibility(View.VISIBLE);
			unionpaySelectIcon.setVisibility(View.GONE);
		}else if(UserCache.getInstance().getDefaultPay() == 4){
			baiduSelectIcon.setVisibility(View.INVISIBLE);
			alipaySelectIcon.setVisibility(View.GONE);
			unionpaySelectIcon.setVisibility(View.VISIBLE);
			weixinSelectIcon.setVisibility(View.GONE);
		}
		
		//如果未绑定，隐藏百度钱包
		if (!UserCache.getInstance().isBindCard()){
			// Without a bound card the Baidu row and its user text are removed, whatever the icon
			// logic above chose.
			baiduPayLayout.setVisibility(View.GONE);
			baiduUserText.setVisibility(View.GONE);
		}
		super.onResume();
	}

	protected void initHelpers(){
		baiduPayLayout = (RelativeLayout)findViewById(R.id.baidu_pay);
		baiduStateText = (TextView)findViewById(R.id.tv_state);
		baiduSelectIcon = (ImageView)findViewById(R.id.iv_baidu_select);
		baiduUserText =(TextView)findViewById(R.id.text_baidu_user);

		alipayLayout =(RelativeLayout)findViewById(R.id.alipay);
		alipaySelectIcon = (ImageView)findViewById(R.id.alipay_select);

		weixinLayout =(RelativeLayout)findViewById(R.id.weixin_pay);
		weixinSelectIcon = (ImageView)findViewById(R.id.weixin_pay_select);
		
		defaultPayTipText = (TextView)findViewById(R.id.default_pay_setting_tip_layout);

		unionpayLayout = (RelativeLayout) findViewById(R.id.unionpay_layout);
		unionpaySelectIcon = (ImageView) findViewById(R.id.unionpay_select);
		
		// Read once here and forwarded to each settings screen opened from onClick.
		fromRepay = getIntent().getIntExtra("isFromRepay", 0);

		baiduPayLayout.setOnClickListener(this);
		alipayLayout.setOnClickListener(this);
		unionpayLayout.setOnClickListener(this);
		weixinLayout.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			// With a bound card the Baidu settings screen opens; otherwise the bind screen opens,
			// and the status label is corrected on the way.
			case R.id.baidu_pay:
				// Hiding the other icons is only provisional; onResume redraws them from the cache
				// when the user returns.
				alipaySelectIcon.setVisibility(View.INVISIBLE);
				weixinSelectIcon.setVisibility(View.INVISIBLE);

				if(UserCache.getInstance().isBindCard()) {
					baiduStateText.setText("已绑卡");
					DefaultPayBaiduSettingActivity.startFromRepay(this, fromRepay);
				}else{
					baiduStateText.setText("待绑卡");
					baiduSelectIcon.setVisibility(View.INVISIBLE);
					ActivityUtils.startActivityWithSlide(activity, new Intent(activity, BindBaifubaoActivity.class));
				}
				break;
			case R.id.alipay:
				baiduSelectIcon.setVisibility(View.INVISIBLE);
				weixinSelectIcon.setVisibility(View.INVISIBLE);
				DefaultPayZhifubaoSettingActivity.start(this, fromRepay);
				break;

			case R.id.unionpay_layout:
				// Unlike the other rows, the unionpay row leaves the icons unchanged before
				// navigating.
				DefaultPayUnionPaySettingActivity.start(this, fromRepay);
				break;
			case R.id.weixin_pay:
				baiduSelectIcon.setVisibility(View.INVISIBLE);
				alipaySelectIcon.setVisibility(View.INVISIBLE);
				DefaultPayWeiXinSetingActivity.start(this,fromRepay);
				break;
		}
	}
	
}
