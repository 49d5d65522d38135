/*
 * Shows a full-width, centred filter dialog in which the user toggles seven yes/no options, picks
 * carrier entries in a grid and, when enabled, chooses a special category and its items. The
 * constructor binds views, restores the previous choices from a ScreenHistoryModel, then attaches
 * a shared click listener, in that order. Each option's state lives in an int flag that is 0 or 1,
 * kept in step with its icon and text colour by the click handler; grid selection is held by the
 * CarrinfoFilterAdapter. On confirm, the flags, the adapter's selection and an encoded special
 * string go to the registered ScreenConfirmListener, an analytics event is sent, and the dialog
 * closes.
 */
package com.obdavel.xianyidian.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.DynamicHeightGridView;
import com.obdavel.xianyidian.model.params.CarrinfoListModel;
import com.obdavel.xianyidian.model.params.ScreenHistoryModel;
import com.obdavel.xianyidian.module.pilemap.adapter.CarrinfoFilterAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选弹出框
 */
public class ScreenFilterDialog extends Dialog {

	private Context context;

	// 筛选监听
	private ScreenConfirmListener confirmListener;

	// 筛选项列表
	private List<CarrinfoListModel.Carrinfo> carrList;

	/**
	 * Number of carrier entries, used to decide whether the grid is fully selected; it stays 0
	 * when carrList is null or empty.
	 */
	private int carrCount;

	/**
	 * The special flag decides whether the special section is shown and whether buildSpecialParam
	 * encodes a choice. screenModel is read in initData.
	 */
	public ScreenFilterDialog(Context context, ScreenHistoryModel screenModel,
			List<CarrinfoListModel.Carrinfo> carrList, boolean special) {
		super(context, R.style.screen_dialog);
		this.context = context;
		this.screenModel = screenModel;
		this.carrList = carrList;
		// The content view must be set before bindViews, since findViewById searches this layout.
		setContentView(R.layout.dialog_screen);
		bindViews();
		// special is assigned before initData, which reads it to restore the special choice.
		this.special = special;
		if (!special) {
			specialLayout.setVisibility(View.GONE);
		} else {
			specialLayout.setVisibility(View.VISIBLE);
		}
		initData();
		bindListeners();
		// Zero decor padding plus MATCH_PARENT width makes the dialog span the whole screen width;
		// the height follows its content.
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
	}

	/**
	 * Each option below has a 0/1 flag together with its row, icon and label. A value of 1 means
	 * selected and is shown with the bg_1 text colour and the selected icon. These flags are what
	 * confirm reports.
	 */
	private int paySelected;
	private LinearLayout payLayout;
	private ImageView payImg;
	private TextView payText;

	private int freeSelected;
	private LinearLayout freeLayout;
	private ImageView freeImg;
	private TextView freeText;

	private int overgroundSelected;
	private LinearLayout overgroundLayout;
	private ImageView overgroundImg;
	private TextView overgroundText;

	private int undergroundSelected;
	private LinearLayout undergroundLayout;
	private ImageView undergroundImg;
	private TextView undergroundText;

	private int onlineSelected;
	private LinearLayout onlineLayout;
	private ImageView onlineImg;
	private TextView onlineText;

	private int fastSelected;
	private LinearLayout fastLayout;
	private ImageView fastImg;
	private TextView fastText;

	private int slowSelected;
	private LinearLayout slowLayout;
	private ImageView slowImg;
	private TextView slowText;

	/**
	 * 1 when every grid entry is selected, so the select-all icon and the adapter stay in step.
	 */
	private int allSelected;
	private LinearLayout allLayout;
	private ImageView allImg;

	private DynamicHeightGridView carrGrid;

	private LinearLayout closeLayout;
	private TextView confirmBtn;

	// 企业特约部分
	private boolean special;
	private LinearLayout specialLayout;
	/**
	 * Starts at 0 and is set to 1 or 2 only by initData or by a tap on the industry or mechanism
	 * row.
	 */
	private int specialType; // 1:行业 2:机构 0:不设置
	private LinearLayout specialIndustryLayout, specialMechanismLayout,
			specialItemLayout;
	private TextView specialItem1, specialItem2, specialItem3, specialItem4;

	/**
	 * Looks up every view once so the handlers can use the fields; specialLayout must be bound
	 * here because the constructor sets its visibility right after.
	 */
	private void bindViews() {
		payLayout = (LinearLayout) findViewById(R.id.screen_pay_layout);
		payImg = (ImageView) findViewById(R.id.screen_pay_img);
		payText = (TextView) findViewById(R.id.screen_pay_text);
		freeLayout = (LinearLayout) findViewById(R.id.screen_free_layout);
		freeImg = (ImageView) findViewById(R.id.screen_free_img);
		freeText = (TextView) findViewById(R.id.screen_free_text);
		onlineLayout = (LinearLayout) findViewById(R.id.screen_online_layout);
		onlineImg = (ImageView) findViewById(R.id.screen_online_img);
		onlineText = (TextView) findViewById(R.id.screen_online_text);
		overgroundLayout = (LinearLayout) findViewById(R.id.screen_overground_layout);
		overgroundImg = (ImageView) findViewById(R.id.screen_overground_img);
		overgroundText = (TextView) findViewById(R.id.screen_overground_text);
		undergroundLayout = (LinearLayout) findViewById(R.id.screen_underground_layout);
		undergroundImg = (ImageView) findViewById(R.id.screen_underground_img);
		undergroundText = (TextView) findViewById(R.id.screen_underground_text);
		freeLayout = (LinearLayout) findViewById(R.id.screen_free_layout);
		freeImg = (ImageView) findViewById(R.id.screen_free_img);
		freeText = (TextView) findViewById(R.id.screen_free_text);
		fastLayout = (LinearLayout) findViewById(R.id.screen_fast_layout);
		fastImg = (ImageView) findViewById(R.id.screen_fast_img);
		fastText = (TextView) findViewById(R.id.screen_fast_text);
		slowLayout = (LinearLayout) findViewById(R.id.screen_slow_layout);
		slowImg = (ImageView) findViewById(R.id.screen_slow_img);
		slowText = (TextView) findViewById(R.id.screen_slow_text);
		allLayout = (LinearLayout) findViewById(R.id.screen_choice_all_layout);
		allImg = (ImageView) findViewById(R.id.screen_choice_all_img);
		carrGrid = (DynamicHeightGridView) findViewById(R.id.screen_all_carr);
		closeLayout = (LinearLayout) findViewById(R.id.screen_close_layout);
		confirmBtn = (TextView) findViewById(R.id.screen_confirm_btn);

		// 企业特约
		specialLayout = (LinearLayout) findViewById(R.id.special_layout);
		specialItemLayout = (LinearLayout) findViewById(R.id.special_item_layout);
		specialIndustryLayout = (LinearLayout) findViewById(R.id.special_industry_layout);
		specialMechanismLayout = (LinearLayout) findViewById(R.id.special_mechanism_layout);
		specialItem1 = (TextView) findViewById(R.id.special_item_1);
		specialItem2 = (TextView) findViewById(R.id.special_item_2);
		specialItem3 = (TextView) findViewById(R.id.special_item_3);
		specialItem4 = (TextView) findViewById(R.id.special_item_4);
	}

	private CarrinfoFilterAdapter adapter;
	private ScreenHistoryModel screenModel;

	/**
	 * Builds the grid adapter and sets every control to match screenModel, so reopening the dialog
	 * shows the last confirmed filter.
	 */
	private void initData() {

		if (carrList != null && carrList.size() > 0) {
			carrCount = carrList.size();
		}
		carrGrid.setFocusable(false);

		// When a saved selection map exists, the adapter is built with it so the earlier grid
		// choices reappear; otherwise it starts from the list alone.
		if (screenModel != null && screenModel.selMap != null) {
			adapter = new CarrinfoFilterAdapter(getContext(),
					screenModel.selMap, carrList);
		} else {
			adapter = new CarrinfoFilterAdapter(getContext(), carrList);
		}

		carrGrid.setAdapter(adapter);

		// ---------------------打开页面赋初始值
		// 是否可以支付
		if (screenModel.pay) {
			payText.setTextColor(getContext().getResources().getColor(
					R.color.bg_1));
			payImg.setImageResource(R.drawable.pile_pay);
			paySelected = 1;
		}

		// 可免费停车
		if (screenModel.free) {
			freeText.setTextColor(getContext().getResources().getColor(
					R.color.bg_1));
			freeImg.setImageResource(R.drawable.screen_free_sel);
			freeSelected = 1;
		}

		// 是否是地上车位
		if (screenModel.overground) {
			overgroundText.setTextColor(getContext().getResources().getColor(
					R.color.bg_1));
			overgroundImg.setImageResource(R.drawable.selected_ground);
			overgroundSelected = 1;
		}

		// 是否是地下车位
		if (screenModel.underground) {
			undergroundText.setTextColor(getContext().getResources().getColor(
					R.color.bg_1));
			undergroundImg.setImageResource(R.drawable.selected_underground);
			undergroundSelected = 1;
		}

		// 是否是24小时在线
		if (screenModel.online) {
			onlineText.setTextColor(getContext().getResources().getColor(
					R.color.bg_1));
			onlineImg.setImageResource(R.drawable.screen_online_sel);
			onlineSelected = 1;
		}

		// 是否是快充
		if (screenModel.fast) {
			fastText.setTextColor(getContext().getResources().getColor(
					R.color.bg_1));
			fastImg.setImageResource(R.drawable.screen_fast_sel);
			fastSelected = 1;
		}

		// 是否是慢充
		if (screenModel.slow) {
			slowText.setTextColor(getContext().getResources().getColor(
					R.color.bg_1));
			slowImg.setImageResource(R.drawable.screen_slow_sel);
			slowSelected = 1;
		}

		// 已全部选中
		if (screenModel.selMap != null
				&& screenModel.selMap.size() == carrCount) {
			allImg.setImageResource(R.drawable.screen_all_choice_sel);
			allSelected = 1;
		}

		// 企业特约
		if (special && !TextUtils.isEmpty(screenModel.special_type)) {
			String[] typeArr = screenModel.special_type.split("_");
			if (typeArr[1].equals("1")) {
				specialType = 1;
				setSelectedRecursive(specialIndustryLayout, true);
				setSelectedRecursive(specialMechanismLayout, false);
				// Clearing the whole item row before relabelling means a type switch never carries
				// item choices across.
				setSelectedRecursive(specialItemLayout, false);
				updateSpecialLabels();
				specialItemLayout.setVisibility(View.VISIBLE);
			} else if (typeArr[1].equals("2")) {
				specialType = 2;
				setSelectedRecursive(specialIndustryLayout, false);
				setSelectedRecursive(specialMechanismLayout, true);
				setSelectedRecursive(specialItemLayout, false);
				updateSpecialLabels();
				specialItemLayout.setVisibility(View.VISIBLE);
			}

			// "1234" is what buildSpecialParam writes when no item was picked, so it is left as
			// all unselected instead of lighting all four items. For "0", each contains check is
			// false and all four stay unselected.
			if (!typeArr[2].contains("1234")) {
				specialItem1.setSelected(typeArr[2].contains("1"));
				specialItem2.setSelected(typeArr[2].contains("2"));
				specialItem3.setSelected(typeArr[2].contains("3"));
				specialItem4.setSelected(typeArr[2].contains("4"));
			}
		}
	}

	/**
	 * Every control except the grid shares optionClickListener, which dispatches on the view id.
	 */
	private void bindListeners() {
		carrGrid.setOnItemClickListener(carrItemClickListener);
		payLayout.setOnClickListener(optionClickListener);
		freeLayout.setOnClickListener(optionClickListener);
		overgroundLayout.setOnClickListener(optionClickListener);
		undergroundLayout.setOnClickListener(optionClickListener);
		onlineLayout.setOnClickListener(optionClickListener);
		fastLayout.setOnClickListener(optionClickListener);
		slowLayout.setOnClickListener(optionClickListener);
		allLayout.setOnClickListener(optionClickListener);
		closeLayout.setOnClickListener(optionClickListener);
		confirmBtn.setOnClickListener(optionClickListener);

		// 企业特约
		specialIndustryLayout.setOnClickListener(optionClickListener);
		specialMechanismLayout.setOnClickListener(optionClickListener);
		specialItem1.setOnClickListener(optionClickListener);
		specialItem2.setOnClickListener(optionClickListener);
		specialItem3.setOnClickListener(optionClickListener);
		specialItem4.setOnClickListener(optionClickListener);
	}

	private AdapterView.OnItemClickListener carrItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The adapter toggles the tapped entry first, so the count checked below already
			// includes this tap.
			adapter.toggleSelection(position);

			// 全选变为非全选
			if (allSelected == 1) {
				allSelected = 0;
				allImg.setImageResource(R.drawable.screen_all_choice_unsel);
			} else {
				// 如果选中项数等于全部项数，更新全选图标
				if (adapter.getSelectedIds().size() == carrCount) {
					allImg.setImageResource(R.drawable.screen_all_choice_sel);
					allSelected = 1;
				}
			}
		}
	};

	private View.OnClickListener optionClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			// Option rows flip their 0/1 flag and swap both text colour and icon, so the look
			// always matches the flag that confirm will report.
			switch (view.getId()) {

			case R.id.screen_pay_layout:
				if (paySelected == 0) {
					payText.setTextColor(getContext().getResources().getColor(
							R.color.bg_1));
					payImg.setImageResource(R.drawable.pile_pay);
					paySelected = 1;
				} else {
					payText.setTextColor(getContext().getResources().getColor(
							R.color.pile_no_color));
					payImg.setImageResource(R.drawable.pile_pay_no_choice);
					paySelected = 0;
				}
				break;
			case R.id.screen_free_layout:
				if (freeSelected == 0) {
					freeText.setTextColor(getContext().getResources()
							.getColor(R.color.bg_1));
					freeImg.setImageResource(R.drawable.screen_free_sel);
					freeSelected = 1;
				} else {
					freeText.setTextColor(getContext().getResources()
							.getColor(R.color.pile_no_color));
					freeImg.setImageResource(R.drawable.screen_free_unsel);
					freeSelected = 0;
				}
				break;
			case R.id.screen_overground_layout:
				if (overgroundSelected == 0) {
					overgroundText.setTextColor(getContext().getResources()
							.getColor(R.color.bg_1));
					overgroundImg.setImageResource(R.drawable.selected_ground);
					overgroundSelected = 1;
				} else {
					overgroundText.setTextColor(getContext().getResources()
							.getColor(R.color.pile_no_color));
					overgroundImg.setImageResource(R.drawable.ground);
					overgroundSelected = 0;
				}
				break;
			case R.id.screen_underground_layout:
				if (undergroundSelected == 0) {
					undergroundText.setTextColor(getContext().getResources()
							.getColor(R.color.bg_1));
					undergroundImg
							.setImageResource(R.drawable.selected_underground);
					undergroundSelected = 1;
				} else {
					undergroundText.setTextColor(getContext().getResources()
							.getColor(R.color.pile_no_color));
					undergroundImg.setImageResource(R.drawable.underground);
					undergroundSelected = 0;
				}
				break;
			case R.id.screen_fast_layout:
				if (fastSelected == 0) {
					fastText.setTextColor(getContext().getResources().getColor(
							R.color.bg_1));
					fastImg.setImageResource(R.drawable.screen_fast_sel);
					fastSelected = 1;
				} else {
					fastText.setTextColor(getContext().getResources().getColor(
							R.color.pile_no_color));
					fastImg.setImageResource(R.drawable.screen_fast_unsel);
					fastSelected = 0;
				}
				break;
			case R.id.screen_slow_layout:
				if (slowSelected == 0) {
					slowText.setTextColor(getContext().getResources().getColor(
							R.color.bg_1));
					slowImg.setImageResource(R.drawable.screen_slow_sel);
					slowSelected = 1;
				} else {
					slowText.setTextColor(getContext().getResources().getColor(
							R.color.pile_no_color));
					slowImg.setImageResource(R.drawable.screen_slow_unsel);
					slowSelected = 0;
				}
				break;
			case R.id.screen_online_layout:
				if (onlineSelected == 0) {
					onlineText.setTextColor(getContext().getResources()
							.getColor(R.color.bg_1));
					onlineImg.setImageResource(R.drawable.screen_online_sel);
					onlineSelected = 1;
				} else {
					onlineText.setTextColor(getContext().getResources()
							.getColor(R.color.pile_no_color));
					onlineImg.setImageResource(R.drawable.screen_online_unsel);
					onlineSelected = 0;
				}
				break;

			// Select-all drives the adapter in both directions. Later single taps in the grid
			// update allSelected through carrItemClickListener.
			case R.id.screen_choice_all_layout:
				if (allSelected == 0) {
					allImg.setImageResource(R.drawable.screen_all_choice_sel);
					adapter.selectAll(true);
					allSelected = 1;
				} else {
					allImg.setImageResource(R.drawable.screen_all_choice_unsel);
					adapter.selectAll(false);
					allSelected = 0;
				}
				break;

			case R.id.screen_close_layout:
				dismiss();
				break;
			case R.id.screen_confirm_btn:

				// Nothing is reported without a listener, but the analytics event and dismiss
				// below still run.
				if (confirmListener != null) {
					confirmListener.onConfirm(paySelected == 1,
							freeSelected == 1, overgroundSelected == 1,
							undergroundSelected == 1, onlineSelected == 1,
							fastSelected == 1, slowSelected == 1,
							adapter.getSelectedIds(),
							adapter.getSelectionMap(), buildSpecialParam());
				}

				// The id list's string form is trimmed of its first and last characters. For
				// example, "[3, 5]" becomes "3, 5" for the carr_ids event. An empty selection,
				// "[]", sends no event.
				String carrIdsStr = adapter.getSelectedIds().toString();
				if (!"[]".equals(carrIdsStr)) {
					Map<String, String> map_value = new HashMap<String, String>();
					map_value.put("carr_ids",
							carrIdsStr.substring(1, carrIdsStr.length() - 1));
					com.umeng.analytics.MobclickAgent.onEventValue(context, "carr_ids", map_value, 0);
				}

				dismiss();
				break;

			// 企业特约
			case R.id.special_industry_layout:
				// Tapping the industry row when another or no type is active selects type 1,
				// clears mechanism and items, and shows the item row. Tapping it again resets to
				// type 0 and hides the items.
				if (specialType != 1) {
					specialType = 1;
					setSelectedRecursive(specialIndustryLayout, true);
					setSelectedRecursive(specialMechanismLayout, false);
					setSelectedRecursive(specialItemLayout, false);
					updateSpecialLabels();
					specialItemLayout.setVisibility(View.VISIBLE);
				} else {
					// Items keep their selected state while hidden, but with type 0
					// buildSpecialParam ignores them, and reselecting a type clears them.
					specialType = 0;
					setSelectedRecursive(specialIndustryLayout, false);
					specialItemLayout.setVisibility(View.GONE);
				}
				break;
			case R.id.special_mechanism_layout:
				// This mirrors the industry case for type 2, with the mechanism row.
				if (specialType != 2) {
					specialType = 2;
					setSelectedRecursive(specialIndustryLayout, false);
					setSelectedRecursive(specialMechanismLayout, true);
					setSelectedRecursive(specialItemLayout, false);
					updateSpecialLabels();
					specialItemLayout.setVisibility(View.VISIBLE);
				} else {
					specialType = 0;
					setSelectedRecursive(specialMechanismLayout, false);
					specialItemLayout.setVisibility(View.GONE);
				}
				break;
			case R.id.special_item_1:
				// Each item toggles on its own. Several may be selected together, and
				// buildSpecialParam concatenates their digits.
				setSelectedRecursive(specialItem1, !specialItem1.isSelected());
				break;
			case R.id.special_item_2:
				setSelectedRecursive(specialItem2, !specialItem2.isSelected());
				break;
			case R.id.special_item_3:
				setSelectedRecursive(specialItem3, !specialItem3.isSelected());
				break;
			case R.id.special_item_4:
				setSelectedRecursive(specialItem4, !specialItem4.isSelected());
				break;
			}
		}
	};

	/**
	 * The listener is optional. It must be set before the user confirms, or the choices are not
	 * reported.
	 */
	public void setConfirmListener(ScreenConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	/**
	 * 确定筛选监听
	 */
	public interface ScreenConfirmListener {
		/**
		 * carNumIds and carNumSels come from the adapter. special has the "kind_type_items" form
		 * built by buildSpecialParam.
		 */
		public void onConfirm(boolean pay, boolean free, boolean overground,
				boolean underground, boolean online, boolean fast,
				boolean slow, List<Integer> carNumIds,
				Map<Integer, Integer> carNumSels, String special);
	}

	/**
	 * Only leaf views get the selected state; a ViewGroup itself is left unchanged, and only its
	 * descendants are updated. A plain TextView such as an item is set directly.
	 */
	private void setSelectedRecursive(View v, boolean selected) {
		if (v instanceof ViewGroup) {
			for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
				setSelectedRecursive(((ViewGroup) v).getChildAt(j), selected);
			}
		} else {
			v.setSelected(selected);
		}
	}

	/**
	 * Type 2 gets the first label set. Any other value, including 1, gets the second set. Callers
	 * invoke this only after specialType is set to 1 or 2.
	 */
	private void updateSpecialLabels() {
		if (specialType == 2) {
			specialItem1.setText("社会机构");
			specialItem2.setText("社区");
			specialItem3.setText("政府机构");
			specialItem4.setText("企业单位");
		} else {
			specialItem1.setText("公交专用");
			specialItem2.setText("环卫专用");
			specialItem3.setText("物流专用");
			specialItem4.setText("出租专用");
		}
	}

	/**
	 * Encodes the special choice for the listener. "1_0_0" means the section is disabled. "2_0_0"
	 * means no type is chosen. Otherwise the result is "2_", then the type and "_", then the
	 * selected item digits in ascending order. For example, type 2 with items 2 and 4 gives
	 * "2_2_24".
	 */
	private String buildSpecialParam() {
		if (!special) {
			return "1_0_0";
		} else {
			String str = "2_";
			if (specialType == 0) {
				return "2_0_0";
			} else {
				str = str + (specialType == 1 ? "1_" : "2_");
				if (specialItem1.isSelected()) {
					str = str + "1";
				}
				if (specialItem2.isSelected()) {
					str = str + "2";
				}
				if (specialItem3.isSelected()) {
					str = str + "3";
				}
				if (specialItem4.isSelected()) {
					str = str + "4";
				}
				// A trailing underscore means no item was picked, and this is encoded as "1234".
				// For example, type 1 with nothing selected gives "2_1_1234", which initData reads
				// back as no items selected.
				if (str.endsWith("_")) {
					str = str + "1234";
				}
				return str;
			}
		}
	}
}
