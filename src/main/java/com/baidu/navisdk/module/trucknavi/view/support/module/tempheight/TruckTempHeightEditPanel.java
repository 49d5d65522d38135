/*
 * Shows a bottom-anchored panel where the user picks a truck height on a number picker and then
 * confirms or cancels. initViews inflates the layout, finds the child views and routes both
 * buttons to onClick. The value-change listener built in the constructor maps a picker index into
 * heightList, sets selectedHeight and refreshes the describe text. onClick passes cancel, or
 * confirm with selectedHeight, to the ClickCallback and then resets selectedHeight to
 * currentHeight, so those two fields carry the state between the listener and the click path.
 */
package com.baidu.navisdk.module.trucknavi.view.support.module.tempheight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.module.futuretrip.BNRRNumberPickerView;
import com.baidu.navisdk.module.trucknavi.TruckHeightUtil;
import com.baidu.navisdk.ui.util.FastClickUtil;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.navisdk.util.jar.JarUtils;

import java.util.ArrayList;
import java.util.List;

public class TruckTempHeightEditPanel extends LinearLayout implements View.OnClickListener {
	public interface ClickCallback {
		/**
		 * 取消点击
		 */
		void onCancel();

		/**
		 * 确认点击，回传所选高度
		 */
		void onConfirm(int height);
	}

	/**
	 * Log tag, used only when LogUtil.LOGGABLE is set.
	 */
	private final String tag = "TruckTempHeightEditPanel";
	/**
	 * 货车高度挡位，5个
	 */
	private static final float[] HEIGHT_OPTIONS = new float[] { 3f, 3.5f, 4f,4.5f, 5f };

	private View cancelButton;
	private View confirmButton;
	/**
	 * Height that confirm sends, truncated to an int; set by the listener and reset after each
	 * handled click.
	 */
	private float selectedHeight;
	/**
	 * Height in use, which selectedHeight falls back to after every click and when the picked
	 * entry matches it.
	 */
	private float currentHeight;
	private TextView describeView;
	private TextView titleView;
	private BNRRNumberPickerView heightPicker;
	private BNRRNumberPickerView.OnValueChangeListener valueChangeListener;
	private List<Float> pendingHeights=null;
	private ClickCallback clickCallBack;
	/**
	 * Maps a picker index to a height; it starts empty, so the listener ignores every index until
	 * entries are added.
	 */
	private List<Float> heightList = new ArrayList<>();

	private int selectedIndex = 0;

	public TruckTempHeightEditPanel(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TruckTempHeightEditPanel(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
		valueChangeListener = new BNRRNumberPickerView.OnValueChangeListener() {
			@Override
			public void onValueChange(BNRRNumberPickerView picker, int oldVal, int newVal) {
				LogUtil.e("onValueChange", "oldVal:" + oldVal + " newVal:" + newVal);
				// An index at or past the end of heightList is dropped, leaving selectedHeight and
				// the describe text as they were.
				if (newVal < heightList.size()) {
					Float value = heightList.get(newVal);
					// Comparing normalized values means an entry that only rounds to the height in
					// use keeps the exact currentHeight, so confirming it sends the unchanged
					// value.
					if(TruckHeightUtil.normalizeHeight(value) == com.baidu.navisdk.module.trucknavi.TruckHeightUtil.normalizeHeight(currentHeight)){
						//与当前使用的高度相同时保留原值
						selectedHeight=currentHeight;
					} else {
						selectedHeight = value;
					}
					// At 4000 or more the exceed text is shown in red; for example 4500 gives the
					// warning, and 3999 gives the normal text and color.
					updateDescribe(selectedHeight>=4000.0F);
				}
			}
		};
	}

	public void setClickCallBack(ClickCallback clickCallBack) {
		this.clickCallBack = clickCallBack;
	}

	private void initViews() {
		final Context context = getContext();
		LayoutInflater.from(context).inflate(R.layout.bnav_layout_truck_temp_height_edit_panel, this, true);
		setBackgroundResource(R.drawable.nsdk_drawable_route_result_white_round_corner_bg);
		setOrientation(VERTICAL);
		// FrameLayout params with BOTTOM gravity only take effect under a FrameLayout parent,
		// which then pins the panel to the bottom with 5dp margins on the left, right and bottom
		// and none on top.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.BOTTOM;
		int margin = ScreenUtil.getInstance().dip2px(5);
		lp.setMargins(margin, 0, margin, margin);
		setLayoutParams(lp);
		heightPicker = (BNRRNumberPickerView) findViewById(R.id.height_switch_layout);
		titleView = (TextView) findViewById(R.id.tv_title);
		describeView=(TextView)findViewById(R.id.tv_describe);
		cancelButton = findViewById(R.id.btn_cancel);
		confirmButton = findViewById(R.id.btn_confirm);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A click inside FastClickUtil's double-click window is dropped entirely, so neither
		// callback runs and selectedHeight is not reset.
		if (FastClickUtil.isFastDoubleClick()) {
			if (LogUtil.LOGGABLE) {
				LogUtil.e(tag, "isFastDoubleClick !!!!");
			}
		} else {
			int viewId = v.getId();
			if (viewId == R.id.btn_cancel) {
				if (clickCallBack != null) {
					clickCallBack.onCancel();
				}
			} else if (viewId == R.id.btn_confirm) {
				if (clickCallBack != null) {
					// The cast truncates toward zero; for example 4500.7 is sent as 4500.
					clickCallBack.onConfirm((int) selectedHeight);
				}
			}
			// Reset after either button to the height in use, so a later confirm sends that
			// height unless the picker changes again first.
			selectedHeight=currentHeight;
		}
	}

	/**
	 * Picks the string and the color from the same flag, so the warning text always appears in red
	 * and the normal text in the normal color.
	 */
	private void updateDescribe(boolean isExceedHeight){
		if(describeView!=null) {
			int strRes=isExceedHeight? R.string.truck_edit_temp_height_describe_exceed_height : R.string.truck_edit_temp_height_describe;
			int color=isExceedHeight? R.color.nsdk_truck_edit_temp_height_describe_text_red: R.color.nsdk_truck_edit_temp_height_describe_text;
			String desc = JarUtils.getResources().getString(strRes);
			describeView.setText(desc);
			describeView.setTextColor(JarUtils.getResources().getColor(color));
		}
	}

}
