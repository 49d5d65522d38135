/*
 * Screen for the Baidu wallet as a payment method, where it can be made the default or its linked
 * card can be unbound. The setting row and the bound-state text follow UserCache's default pay
 * value when the screen opens and after a successful change. Both server calls update the cached
 * User, send a local broadcast so registered receivers can refresh, and report the result;
 * unbinding also closes the screen. The "isFromRepay" extra, set through startFromRepay, decides
 * whether success shows a toast or a payment-success dialog.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.DialogHelper;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.CardUnbind;
import com.obdavel.xianyidian.data.network.loader.Defaultpay;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.base.YdBaseActivity;

public class DefaultPayBaiduSettingActivity extends YdBaseActivity implements IndexedResultCallback{

	private TextView	bindStateText;
	private TextView	unbindButton;
	private ImageView	checkButton;
	private RelativeLayout	baiduLayout;
	
	private ActionSheetDialog	actionSheetDialog;
	private int	fromRepay = 0;		//是否是从支付界面进入设置，1:是  0：否；
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_pay_baidu_setting_activity);
		setTopTitle("百度钱包");
		initHelpers();
		refreshDefaultPayState();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press while the action sheet is open only dismisses it; otherwise the
        // default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0
        		&& actionSheetDialog != null
                && actionSheetDialog.isShowing()) {
        	actionSheetDialog.dismiss();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	protected boolean hasBaseLayout() {
		return true;
	}
	
	private View.OnClickListener	clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.default_pay_setting_baidu_checkbtn:
				// The selected image is shown before the request; onLoadError switches it back to
				// unselected if setting the default fails.
				checkButton.setImageResource(R.drawable.set_default_pay_btn_sel);
				setAsDefaultPay();
				break;
				
			case R.id.default_pay_setting_baidu_unbindbtn:
				// The activity itself is the dialog callback, so the chosen index arrives in
				// onIndexedResult.
				actionSheetDialog = new ActionSheetDialog(null, null, 
						"取消", new String[] { "解绑银行卡" }, null, DefaultPayBaiduSettingActivity.this,
		                ActionSheetDialog.DialogStyle.ActionSheet, DefaultPayBaiduSettingActivity.this);
				actionSheetDialog.show();
				break;

			default:
				break;
			}
		}
	};
		
	private void initHelpers(){
		baiduLayout = (RelativeLayout)findViewById(R.id.default_pay_setting_baidu_layout);
		bindStateText = (TextView)findViewById(R.id.default_pay_setting_baidu_bindlayout);
		unbindButton = (TextView)findViewById(R.id.default_pay_setting_baidu_unbindbtn);
		checkButton = (ImageView)findViewById(R.id.default_pay_setting_baidu_checkbtn);
		
		// A missing extra gives 0, which is how start() launches the screen.
		fromRepay = getIntent().getIntExtra("isFromRepay", 0);
		
		unbindButton.setOnClickListener(clickListener);
		checkButton.setOnClickListener(clickListener);
	}
	
	private void refreshDefaultPayState(){
		// Value 1 means this wallet is already the default: the selectable row is hidden and the
		// bound-state text is shown instead.
		if(UserCache.getInstance().getDefaultPay() == 1){
			baiduLayout.setVisibility(View.GONE);
			bindStateText.setVisibility(View.VISIBLE);
		}else{
			baiduLayout.setVisibility(View.VISIBLE);
			bindStateText.setVisibility(View.GONE);
		}
	}

	@Override
	public void onIndexedResult(Object context, int clickIndex) {
		// Only index 0, the unbind entry, starts a request; other indices are ignored.
		switch (clickIndex) {
		case 0:		//解除绑定
			CardUnbind	loader = new CardUnbind();
			loader.setLoadListener(new LoaderListener<BaseData>() {
				@Override
				public void onLoadEnd(int pageflag, BaseData obj) {
					onLoadSuccess(pageflag, obj);
				}

				public void onLoadSuccess(int pageflag, BaseData model) {
					Toast.makeText(DefaultPayBaiduSettingActivity.this, "已解除绑定", Toast.LENGTH_SHORT).show();
					
					// The cached user is edited and stored back: has_contract_no becomes 0, and
					// default_pay drops to 0 if this wallet was the default, which the payment
					// list shows as no default.
					User	user = UserCache.getInstance().getUser();
					user.has_contract_no = 0;
					if(UserCache.getInstance().getDefaultPay() == 1)
						user.default_pay = 0;
					UserCache.getInstance().setUser(user);
					
					// The local broadcast announces the changed card binding before the screen
					// closes.
					Intent intent = new Intent("****.util.CardBindStateChanged");
					LocalBroadcastManager.getInstance(DefaultPayBaiduSettingActivity.this).sendBroadcast(intent);
					finish();
				}

				@Override
				public void onLoadError(int pageflag, int errCode, String errMsg) {
					Toast.makeText(DefaultPayBaiduSettingActivity.this, "解除绑定失败！", Toast.LENGTH_SHORT).show();
				}
			});
			loader.reload();
			break;

		default:
			break;
		}
	}
	
	private void setAsDefaultPay(){
		// Requests default pay value 1, the same value refreshDefaultPayState checks.
		Defaultpay	defaultPay = new Defaultpay(1);
		defaultPay.setLoadListener(new LoaderListener<BaseData>() {
			@Override
			public void onLoadEnd(int pageflag, BaseData obj) {
				onLoadSuccess(pageflag, obj);
			}

			public void onLoadSuccess(int pageflag, BaseData model) {
				// Success repeats refreshDefaultPayState's value-1 layout and writes 1 into the
				// cached user, so later screens read the new default.
				baiduLayout.setVisibility(View.GONE);
				bindStateText.setVisibility(View.VISIBLE);
				User	user = UserCache.getInstance().getUser();
				user.default_pay = 1;
				UserCache.getInstance().setUser(user);

				Intent intent = new Intent("****.util.SetDefaultPay");
				LocalBroadcastManager.getInstance(DefaultPayBaiduSettingActivity.this).sendBroadcast(intent);

				// 0 gives a plain toast; any other value shows the payment-success dialog.
				if (fromRepay==0){
					Toast.makeText(DefaultPayBaiduSettingActivity.this, "设置百度钱包为默认支付方式", Toast.LENGTH_SHORT).show();
				}else{
					DialogHelper.showPaySuccessDialog(DefaultPayBaiduSettingActivity.this,"百度钱包支付");
				}
			}

			@Override
			public void onLoadError(int pageflag, int errCode, String errMsg) {
				checkButton.setImageResource(R.drawable.set_default_pay_btn_unsel);
			}
		});
		defaultPay.reload();
	}


	/**
	 * 界面跳转调用
	 */
	public static void start(FragmentActivity activity){
		ActivityUtils.startActivityWithSlide(activity, new Intent(activity, DefaultPayBaiduSettingActivity.class));
	}
	
	/**
	 * Passes fromRepay through so the success message matches the entry point; start() leaves the
	 * extra out.
	 */
	public static void startFromRepay(FragmentActivity activity, int fromRepay){
		Intent intent = new Intent(activity, DefaultPayBaiduSettingActivity.class);
		intent.putExtra("isFromRepay", fromRepay);
		ActivityUtils.startActivityWithSlide(activity, intent);
	}
}
