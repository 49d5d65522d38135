/*
 * Second page of the application. It collects a contact name, phone number and verification code,
 * then submits everything in one ApplyBuildPileLoader request. The first page's values and any
 * geocoded coordinates are read back from BuildPilePrefs at submit time, while this page's own
 * fields are written there only when going back. A successful submit clears all prefs and moves on
 * to SetupOverActivity. The code button sends an Applycode request for a valid number and then
 * runs a once-a-second countdown through handler before it resets.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.PhoneNumberChecker;
import com.obdavel.xianyidian.common.util.BuildPilePrefs;
import com.obdavel.xianyidian.data.network.loader.ApplyBuildPileLoader;
import com.obdavel.xianyidian.data.network.loader.Applycode;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.ApplyBuildPileModel;
import com.obdavel.xianyidian.module.common.BaseSetupActivity;

/**
 * 企业申请建桩-第二页
 *
 */
@ContentLayout(value = R.layout.activity_setup2)
public class Setup2Activity extends BaseSetupActivity implements TextWatcher, View.OnClickListener{
	private Context context;
	private EditText realNameEdit;
	private String realNameValue, telNumberValue, codeValue;
	private EditText telNumberEdit, codeEdit;
	private Button codeButton, nextButton;
	private String savedRealName, savedTelNumber, savedCode;
	private ImageView backButton;
	/**
	 * Guards onNext against a second request while one is in flight; both loader callbacks reset
	 * it.
	 */
	private boolean submitting = false;

	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		context = this;
		bindViews();
		bindListeners();
		// Comes after bindListeners so that the restored text passes through afterTextChanged and
		// sets Next's state.
		restoreSavedState();
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.back);
		realNameEdit = (EditText) findViewById(R.id.real_name_edittext);
		nextButton = (Button) findViewById(R.id.next_page_button);
		telNumberEdit = (EditText) findViewById(R.id.tel_number_edittext);
		codeEdit = (EditText) findViewById(R.id.code_edit);
		codeButton = (Button) findViewById(R.id.code_button);
	}


	private void bindListeners() {
		backButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		realNameEdit.addTextChangedListener(this);
		telNumberEdit.addTextChangedListener(this);
		codeEdit.addTextChangedListener(this);
	}

	private void restoreSavedState() {
		savedRealName = BuildPilePrefs.getString(context,"REALNAME", "");
		savedTelNumber = BuildPilePrefs.getString(context,"TELNUMBER", "");
		savedCode = BuildPilePrefs.getString(context,"CODE", "");
		realNameEdit.setText(savedRealName);
		telNumberEdit.setText(savedTelNumber);
		codeEdit.setText(savedCode);
	}

	@Override
    protected void onNext() {
        if(!submitting){
			submitting = true;

			// Page-one values come from prefs written by Setup1Activity; longitude and latitude
			// are empty strings when no geocode answer has been stored.
			String companyType = BuildPilePrefs.getString(context,"COMPANYTYPE", "");
            String city = BuildPilePrefs.getString(context,"CITY", "");
            String detailAddress = BuildPilePrefs.getString(context,"DETAILADDRESS", "");
            String longitude = BuildPilePrefs.getString(context,"LONGITUDE", "");
            String latitude = BuildPilePrefs.getString(context,"LATITUDE", "");
            String realName = realNameEdit.getText().toString().trim();
            String telNumber = telNumberEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();
            // 企业建桩申请
			ApplyBuildPileLoader applyBuildPileLoader = new ApplyBuildPileLoader(1,companyType,city,detailAddress, realName,telNumber,code,longitude,latitude,null);
			applyBuildPileLoader.setLoadListener(new LoaderListener<ApplyBuildPileModel>() {
				@Override
				public void onLoadEnd(int pageflag, ApplyBuildPileModel model){
					onApplySuccess(pageflag, model);
				}

				public void onApplySuccess(int pageflag, ApplyBuildPileModel model) {
					submitting = false;
					// Clears every saved value, so a new application starts from empty fields.
					BuildPilePrefs.clear(context);
					Intent i = new Intent(getApplicationContext(),
							SetupOverActivity.class);
					startActivity(i);
					finish();
					overridePendingTransition(R.anim.next_in_anim,R.anim.next_out_anim);
				}

				@Override
				public void onLoadError(int pageflag, int errCode, String errMsg) {
					// Resetting the flag allows a retry, and the entered values stay in place.
					submitting = false;
					Toast.makeText(context,
							"",
							Toast.LENGTH_SHORT).show();
				}
			});
			applyBuildPileLoader.reload();
		}
    }

    @Override
    protected void onBack() {
    	// Only this path saves the page-two fields, so they reappear when Setup1Activity's Next
    	// opens this page again.
    	BuildPilePrefs.putString(context,"REALNAME", realNameEdit.getText().toString().trim());
		BuildPilePrefs.putString(context,"TELNUMBER", telNumberEdit.getText().toString().trim());
		BuildPilePrefs.putString(context,"CODE", codeEdit.getText().toString().trim());
    	// Starts a fresh Setup1Activity, because that page finishes itself on the way here, either
    	// in onNext or when its geocode answer arrives.
    	Intent i = new Intent(getApplicationContext(),
				Setup1Activity.class);
		startActivity(i);
		finish();
		overridePendingTransition(R.anim.pre_in_anim,R.anim.pre_out_anim);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				onBack();
				break;
			case R.id.code_button:
				requestVerificationCode();
				break;
			default:
				break;
		}
	}

	private void requestVerificationCode() {
		String inuptPhoneStr = telNumberEdit.getEditableText().toString().trim();
		// Numbers that PhoneNumberChecker rejects stop here with a toast and no request.
		if (!PhoneNumberChecker.isPhoneNumber(inuptPhoneStr)) {
			Toast.makeText(context,"",Toast.LENGTH_SHORT).show();
			return;
		}
		// Drops taps while a request is pending; the flag is cleared when the request ends or on
		// the countdown's final tick.
		if (codeSending) {
			return;
		}
		codeSending = true;
		codeButton.setTextColor(getResources().getColor(R.color.white));
		codeButton.setBackgroundResource(R.drawable.btn_bg2_selector);
		Applycode applycode = new Applycode(inuptPhoneStr);
		applycode.setLoadListener(new LoaderListener<BaseData>() {
			@Override
			public void onLoadEnd(int pageflag, BaseData model){
				onCodeSuccess(pageflag, model);
			}

			public void onCodeSuccess(int pageflag, BaseData model) {
				codeEdit.setFocusable(true);
				codeEdit.requestFocus();
				// The first countdown tick runs one second after success.
				handler.postDelayed(countdownRunnable,1000);
				codeSending = false;
			}

			@Override
			public void onLoadError(int pageflag, int errCode, String errMsg) {
				Toast toast = Toast.makeText(context, "",Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				// On failure the button returns to its idle look without any countdown.
				resetCodeButton();
				codeSending = false;
			}
		});
		applycode.reload();
	}
	private boolean codeSending;
	/**
	 * Seconds left on the resend countdown; set back to 60 when it ends.
	 */
	private int countdownSeconds = 60;
	/**
	 * Each tick decrements the count, shows it and reposts itself one second later. Starting from
	 * 60, the button shows 59 at the first tick and 0 at the sixtieth; the next tick, about 61
	 * seconds after success, resets the count and the button.
	 */
	private Runnable countdownRunnable = new Runnable() {
		@Override
		public void run() {
			if (countdownSeconds > 0) {
				countdownSeconds--;
				codeButton.setEnabled(false);
				codeButton.setText(countdownSeconds + "");
				handler.postDelayed(countdownRunnable, 1000);
			} else {
				codeSending = false;
				countdownSeconds = 60;
				resetCodeButton();
			}
		}
	};

	/**
	 * Restores the idle state: enabled, default text and the first background selector; shared by
	 * the error path and the countdown's end.
	 */
	private void resetCodeButton(){
		codeButton.setEnabled(true);
		codeButton.setText("");
		codeButton.setTextColor(getResources().getColor(R.color.white));
		codeButton.setBackgroundResource(R.drawable.btn_bg1_selector);
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		realNameValue = realNameEdit.getText().toString().trim();
		telNumberValue = telNumberEdit.getText().toString().trim();
		codeValue = codeEdit.getText().toString().trim();
		// Same rule as the first page: every trimmed field must have text for Next to be
		// clickable.
		if (!TextUtils.isEmpty(realNameValue)&&!TextUtils.isEmpty(telNumberValue)&&
				!TextUtils.isEmpty(codeValue)) {
			nextButton.setClickable(true);
			nextButton.setTextColor(getResources().getColor(R.color.bg_1));
		} else {
			nextButton.setClickable(false);
			nextButton.setTextColor(getResources().getColor(R.color.color2));
		}
	}

}
