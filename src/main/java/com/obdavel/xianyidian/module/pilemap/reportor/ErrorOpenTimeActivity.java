/*
 * Collects an opening-hours description. The start and end times come from one two-column
 * hour/minute picker, and the weekdays come from a grid that is shown and hidden behind an
 * animated icon. pickerTarget records which time the picker is editing, so its single select
 * listener writes either startTime or endTime. The weekday summary text is rebuilt from the
 * adapter's selected positions after every grid tap. Commit returns "start-end weekdays" in the
 * "openTime" extra with result code 1, then finishes.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.pilemap.adapter.ErrorOpentimeWeekDayChoiceAdapter;
import com.obdavel.xianyidian.sdk.widget.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Collections;

public class ErrorOpenTimeActivity extends YdBaseActivity {

	@BindView(R.id.opentime_start_value)
	TextView opentimeStartValue;
	@BindView(R.id.opentime_end_value)
	TextView opentimeEndValue;
	@BindView(R.id.opentime_week_value)
	TextView opentimeWeekValue;
	@BindView(R.id.opentime_icon)
	ImageView opentimeIcon;
	@BindView(R.id.opentime_gridview)
	GridView opentimeGridview;
	@BindView(R.id.opentime_choice_weekday_layout)
	LinearLayout opentimeChoiceWeekdayLayout;
	@BindView(R.id.commit_button)
	Button commitButton;

	private Animation openAnim;
	private Animation closeAnim;
	private ErrorOpentimeWeekDayChoiceAdapter weekDayAdapter;
	private OptionsPickerView timePicker;

	/**
	 * Filled from the time_hour and time_minute resource arrays in initTimePicker; they supply the
	 * picker's first column and its per-hour minute entries.
	 */
	private ArrayList<String> hours = new ArrayList<>();
	private ArrayList<String> minutes = new ArrayList<>();
	/**
	 * Filled with 24 references to the one minutes list, so every hour row in the second picker
	 * column offers the same minutes.
	 */
	private ArrayList<ArrayList> minuteOptions = new ArrayList<>();
	/**
	 * Defaults used when the user never opens the picker, so an immediate commit returns
	 * "00:00-23:59 " followed by the weekday text.
	 */
	private String startTime = "00:00";
	private String endTime = "23:59";

	/**
	 * timepicker target
	 * <p>0 start  1 end</p>
	 */
	private int pickerTarget = 0;

	/**
	 * weekChoiceShown mirrors whether the weekday layout is visible; animating blocks further
	 * toggles until the running animation ends.
	 */
	private boolean weekChoiceShown = false;
	private boolean animating = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_error_opentime);
		ButterKnife.bind(this);
		setTopTitle("");
		initHelpers();
		initWeekGrid();
		initTimePicker();
	}

	@Override
	protected boolean hasBaseLayout() {
		return true;
	}

	@OnClick({R.id.opentime_start_value, R.id.opentime_end_value, R.id.opentime_week_value, R.id.opentime_icon,
			R.id.commit_button})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.opentime_start_value:
				pickerTarget = 0;
				timePicker.show();
				break;
			case R.id.opentime_end_value:
				pickerTarget = 1;//0 start  1 end
				timePicker.show();
				break;
			case R.id.opentime_week_value:
			case R.id.opentime_icon:
				toggleWeekChoice();
				break;
			case R.id.commit_button:
				String weekdays = TextUtils.isEmpty(opentimeWeekValue.getText().toString()) ? "" :
						opentimeWeekValue.getText().toString();
				// A single space always separates the times from the weekdays, so a start of
				// 08:00, an end of 20:30 and empty weekday text give "08:00-20:30 ".
				String timeRange = startTime + "-" + endTime + " " + weekdays;
				Intent intent = new Intent();
				intent.putExtra("openTime", timeRange);
				// The caller has to check for result code 1; this is not RESULT_OK, which is -1.
				setResult(1, intent);
				finish();
				break;
		}
	}

	private void initHelpers() {
		openAnim = AnimationUtils.loadAnimation(this, R.anim.open_week_choice_anim);
		closeAnim = AnimationUtils.loadAnimation(this, R.anim.close_week_choice_anim);
		// setFillAfter keeps the icon in the end state of each animation until the opposite one
		// runs.
		openAnim.setFillAfter(true);
		closeAnim.setFillAfter(true);
		opentimeWeekValue.setText("");
	}

	private void initWeekGrid() {
		weekDayAdapter = new ErrorOpentimeWeekDayChoiceAdapter(this);
		opentimeGridview.setAdapter(weekDayAdapter);
		opentimeGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				weekDayAdapter.toggle(position);
				updateWeekValue();
			}
		});
	}

	private void initTimePicker() {
		Collections.addAll(hours, getResources().getStringArray(R.array.time_hour));
		Collections.addAll(minutes, getResources().getStringArray(R.array.time_minute));
		// The loop count is fixed at 24 rather than taken from the size of hours.
		for (int i = 0; i < 24; i++) {
			minuteOptions.add(minutes);
		}
		timePicker = new OptionsPickerView(ErrorOpenTimeActivity.this);
		timePicker.setPicker(hours, minuteOptions, false);
		timePicker.setTitle("");
		timePicker.setCyclic(true);
		timePicker.setSelectOptions(0);
		timePicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// The same listener serves both fields, so pickerTarget must be set before show(),
				// as onClick does.
				switch (pickerTarget) {
					case 0:
						// Joins the chosen hour entry and the chosen minute entry from that hour's
						// row with a colon.
						startTime = hours.get(options1) + ":" + minuteOptions.get(options1).get(option2);
						opentimeStartValue.setText(startTime);
						break;
					case 1:
						endTime = hours.get(options1) + ":" + minuteOptions.get(options1).get(option2);
						opentimeEndValue.setText(endTime);
						break;
				}
				// Resets the picker to its first entries, so the next opening starts from the top
				// whichever field it is editing.
				timePicker.setSelectOptions(0, 0);
			}
		});
	}

	private void toggleWeekChoice() {
		// Taps during a running animation are ignored; the end callback, not this method, flips
		// weekChoiceShown, sets the layout's visibility and clears animating.
		if (!animating) {
			animating = true;
			if (weekChoiceShown) {
				opentimeIcon.startAnimation(closeAnim);
				closeAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						weekChoiceShown = false;
						opentimeChoiceWeekdayLayout.setVisibility(View.GONE);
						animating = false;
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
			} else {
				opentimeIcon.startAnimation(openAnim);
				openAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						weekChoiceShown = true;
						opentimeChoiceWeekdayLayout.setVisibility(View.VISIBLE);
						animating = false;
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
			}
		}
	}

	private void updateWeekValue() {
		// Keys are grid positions 0–6, and values are the adapter's labels for those positions.
		SparseArray<String> array = weekDayAdapter.getSelected();
		int len = array.size();
		// All seven positions selected replaces the summary with one fixed text.
		if (len == 7) {
			opentimeWeekValue.setText("");
		} else {
			// When positions 0–4 are all selected, one fixed text stands for them; otherwise each
			// selected position in 0–4 contributes its label followed by a comma.
			if (len > 4 && array.indexOfKey(0) >= 0 & array.indexOfKey(1) >= 0 &&
					array.indexOfKey(2) >= 0 && array.indexOfKey(3) >= 0 && array.indexOfKey(4) >= 0) {
				opentimeWeekValue.setText("");
			} else {
				String result = "";
				for (int i = 0; i < len; i++) {
					if (array.keyAt(i) <= 4 && array.keyAt(i) >= 0)
						result = result + "" + array.get(array.keyAt(i)) + ",";
				}
				opentimeWeekValue.setText(result);
			}
			// Positions 5 and 6 are checked after the 0–4 part, and each of the three combinations
			// takes its own branch, appending to the text already set.
			if (array.indexOfKey(5) >= 0 && array.indexOfKey(6) >= 0) {
				opentimeWeekValue.setText(opentimeWeekValue.getText().toString() + "");
			} else if (array.indexOfKey(5) >= 0) {
				opentimeWeekValue.setText(opentimeWeekValue.getText().toString() + "");
			} else if (array.indexOfKey(6) >= 0) {
				opentimeWeekValue.setText(opentimeWeekValue.getText().toString() + "");
			} else if (!TextUtils.isEmpty(opentimeWeekValue.getText().toString())) {
				String old = opentimeWeekValue.getText().toString();
				int index = old.length();
				opentimeWeekValue.setText(old.substring(0, index - 1));
			}
		}
	}
}
