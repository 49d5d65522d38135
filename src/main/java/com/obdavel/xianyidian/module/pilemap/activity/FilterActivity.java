/*
 * Lets the user pick station filters on one screen and sends the choice out through EventBus as a
 * FilterEvent. On start, initListeners reads the carrier list and an optional ScreenHistoryModel
 * from the intent. It then builds the carrier grid adapter and replays the saved choices onto the
 * views. After that, onClick flips int flags (0 or 1) and view states as the user taps. The
 * selected state of the four special sub-item views is their only store: buildSpecialTypeString
 * reads it back into an "a_b_c" string, the same form initListeners parses when restoring. Confirm
 * posts the event and closes the screen; reset clears everything and posts an empty event while
 * the screen stays open.
 */
package com.obdavel.xianyidian.module.pilemap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.utils.ContextUtil;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.widget.DynamicHeightGridView;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.model.event.FilterEvent;
import com.obdavel.xianyidian.model.params.CarrinfoListModel;
import com.obdavel.xianyidian.model.params.ScreenHistoryModel;
import com.obdavel.xianyidian.module.pilemap.adapter.CarrinfoFilterAdapter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentLayout(value = R.layout.activity_filter)
public class FilterActivity extends BaseActivity{
	/**
	 * Intent key for the serializable carrier list shown in the grid.
	 */
	public static final String CARRINFO_LIST_EXTRA = "carrinfo_list";
	/**
	 * Intent key for the ScreenHistoryModel whose flags, selection map and special_type string are
	 * replayed when the screen opens.
	 */
	public static final String SCREEN_HISTORY_EXTRA = "screen_history";
	@BindView(R.id.screen_pay_text)
	TextView screenPayText;
	@BindView(R.id.ll_pay_text)
	LinearLayout llPayText;
	@BindView(R.id.screen_free_text)
	TextView screenFreeText;
	@BindView(R.id.screen_overground_text)
	TextView screenOvergroundText;
	@BindView(R.id.screen_underground_text)
	TextView screenUndergroundText;
	@BindView(R.id.screen_fast_text)
	TextView screenFastText;
	@BindView(R.id.screen_slow_text)
	TextView screenSlowText;
	@BindView(R.id.gv_screen_all_carr)
	DynamicHeightGridView gvScreenAllCarr;
	@BindView(R.id.screen_choice_all_img)
	ImageView screenChoiceAllImg;
	
	// 特殊站点
	@BindView(R.id.tv_public_pile)
	TextView tvPublicPile;
	@BindView(R.id.iv_special_industry)
	ImageView ivSpecialIndustry;
	@BindView(R.id.special_industry_layout)
	TextView specialIndustryLayout;
	@BindView(R.id.iv_special_mechanism)
	ImageView ivSpecialMechanism;
	@BindView(R.id.special_mechanism_layout)
	TextView specialMechanismLayout;
	@BindView(R.id.special_item_layout)
	LinearLayout specialItemLayout;
	@BindView(R.id.iv_special_item_1)
	ImageView ivSpecialItem1;
	@BindView(R.id.special_item_1)
	TextView specialItem1;
	@BindView(R.id.iv_special_item_2)
	ImageView ivSpecialItem2;
	@BindView(R.id.special_item_2)
	TextView specialItem2;
	@BindView(R.id.iv_special_item_3)
	ImageView ivSpecialItem3;
	@BindView(R.id.special_item_3)
	TextView specialItem3;
	@BindView(R.id.iv_special_item_4)
	ImageView ivSpecialItem4;
	@BindView(R.id.special_item_4)
	TextView specialItem4;
	
	private int payFilterOn;			// 普通过滤器状态
	private int freeFilterOn;
	private int overgroundFilterOn ;
	private int undergroundFilterOn ;
	private int extraFilterOn;
	private int fastFilterOn;
	private int slowFilterOn;			// 普通过滤器状态--结束
	
	private int allCarrSelected;	// 全部选中状态
	/**
	 * Owns the grid's selection; its getSelectedIds and getSelectionMap feed the FilterEvent on
	 * confirm, and selectAll drives the select-all button.
	 */
	private CarrinfoFilterAdapter carrAdapter;
	/**
	 * The previous choices from the intent; when null, every flag stays 0 and the adapter is built
	 * without a selection map.
	 */
	private ScreenHistoryModel screenHistory;
	/**
	 * 0, the default, is the state with no type chosen; tapping the active type again returns to
	 * it.
	 */
	private int pileType; // 充电桩类型 1-公共桩，2-特殊行业，3-特殊机构
	
	private List<CarrinfoListModel.Carrinfo> carrinfoList;
	/**
	 * Size of carrinfoList, left at 0 when the list is null or empty; compared with the
	 * selected-id count to drive the select-all icon.
	 */
	private int carrTotal;
	
	@Override
	protected void onTitleBarReady() {
		titleBar.setTitleText("筛选");
		
	}

	@Override
	protected void initAll(Bundle savedInstanceState) {
		// initListeners must run before initTitleBar because it creates carrAdapter, which the
		// grid item listener calls on every tap.
		super.initAll(savedInstanceState);
		initListeners();
		initTitleBar();
	}
	
	/** 
	 * 6个过滤器；多选框；充电桩类型选择器 
	*/
	private void initListeners() {
		Intent intent = getIntent();
		if(intent!=null){
			// The list may be absent, in which case carrTotal below stays 0.
			carrinfoList = (List<CarrinfoListModel.Carrinfo>) intent.getSerializableExtra(CARRINFO_LIST_EXTRA);
			Bundle bundle = intent.getExtras();
			if(bundle!=null){
				screenHistory = (ScreenHistoryModel) bundle.getSerializable(SCREEN_HISTORY_EXTRA);
			}
		}

		if (carrinfoList != null && carrinfoList.size() > 0) {
			carrTotal = carrinfoList.size();
		}
		gvScreenAllCarr.setFocusable(false);
		// A saved selection map, when present, seeds the adapter so previously chosen carriers
		// show as checked.
		if (screenHistory != null && screenHistory.selMap != null) {
			carrAdapter = new CarrinfoFilterAdapter(activity, screenHistory.selMap, carrinfoList);
		} else {
			carrAdapter = new CarrinfoFilterAdapter(activity, carrinfoList);
		}
		gvScreenAllCarr.setAdapter(carrAdapter);
		// Without history the screen opens with every flag at 0 and pileType 0, so the remaining
		// restore steps are skipped.
		if (screenHistory == null) {
			return;
		}

		// Each saved boolean applies the same colour, background and flag that a tap in onClick
		// would set; for pay, the background goes on the llPayText container rather than the text
		// view.
		if (screenHistory.pay) {
			screenPayText.setTextColor(activity.getResources().getColor(R.color.bg_1));
			llPayText.setBackgroundResource(R.drawable.filter_bg_sel);
			payFilterOn = 1;
		}
		if (screenHistory.free) {
			screenFreeText.setTextColor(activity.getResources().getColor(R.color.bg_1));
			screenFreeText.setBackgroundResource(R.drawable.filter_bg_sel);
			freeFilterOn = 1;
		}
		if (screenHistory.overground) {
			screenOvergroundText.setTextColor(activity.getResources().getColor(R.color.bg_1));
			screenOvergroundText.setBackgroundResource(R.drawable.filter_bg_sel);
			overgroundFilterOn = 1;
		}
		if (screenHistory.underground) {
			screenUndergroundText.setTextColor(activity.getResources().getColor(R.color.bg_1));
			screenUndergroundText.setBackgroundResource(R.drawable.filter_bg_sel);
			undergroundFilterOn = 1;
		}
		if (screenHistory.fast) {
			screenFastText.setTextColor(activity.getResources().getColor(R.color.bg_1));
			screenFastText.setBackgroundResource(R.drawable.filter_bg_sel);
			fastFilterOn = 1;
		}
		if (screenHistory.slow) {
			screenSlowText.setTextColor(activity.getResources().getColor(R.color.bg_1));
			screenSlowText.setBackgroundResource(R.drawable.filter_bg_sel);
			slowFilterOn = 1;
		}
		
		// The select-all icon is restored only when the saved map holds exactly carrTotal entries;
		// with an empty list and an empty map both sides are 0, so it also shows as selected.
		if (screenHistory.selMap != null && screenHistory.selMap.size() == carrTotal) {
			screenChoiceAllImg.setImageResource(R.drawable.screen_all_choice_sel);
			allCarrSelected = 1;
		}
		// 恢复上次选择的充电桩类型
		if (!TextUtils.isEmpty(screenHistory.special_type)) {
			// special_type has the form written by buildSpecialTypeString, e.g. "2_1_13". A first
			// part of "1" means public pile; otherwise the second part picks industry ("1") or
			// mechanism ("2"), and the third lists the chosen sub-items.
			String[] strs = screenHistory.special_type.split("_");
			if (strs[0].equals("1")) {		// 公共桩
				pileType = 1;
				showPileType(pileType);
			} else {
				if (strs[1].equals("1")) {		// 特殊行业
					pileType = 2;
					showPileType(pileType);
				} else if (strs[1].equals("2") ) {		// 特殊机构
					pileType = 3;
					showPileType(pileType);
				}
				
				// showPileType has just cleared the leaf views under specialItemLayout, so
				// sub-item selection is applied only after it; "0" leaves all four off.
				if (strs[2].equals("0")) {	// 未选子项
					specialItem1.setSelected(false);
					specialItem2.setSelected(false);
					specialItem3.setSelected(false);
					specialItem4.setSelected(false);
					
					ivSpecialItem1.setSelected(false);
					ivSpecialItem2.setSelected(false);
					ivSpecialItem3.setSelected(false);
					ivSpecialItem4.setSelected(false);
				} else {
					// Each digit found turns on its item, e.g. "13" selects items 1 and 3 and
					// clears 2 and 4; each item's text and icon are set together.
					specialItem1.setSelected(strs[2].contains("1"));
					specialItem2.setSelected(strs[2].contains("2"));
					specialItem3.setSelected(strs[2].contains("3"));
					specialItem4.setSelected(strs[2].contains("4"));
					
					ivSpecialItem1.setSelected(strs[2].contains("1"));
					ivSpecialItem2.setSelected(strs[2].contains("2"));
					ivSpecialItem3.setSelected(strs[2].contains("3"));
					ivSpecialItem4.setSelected(strs[2].contains("4"));
				}
			}
		}
	}

	/**
	 * Attaches the carrier grid's item listener, which depends on carrAdapter already existing.
	 */
	private void initTitleBar() {
		gvScreenAllCarr.setOnItemClickListener(itemClickListener);
	}
	
	/**
	 * Keeps allCarrSelected and its icon in step after a single carrier is toggled.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			carrAdapter.toggleSelection(position);
			// From the all-selected state, any toggle leaves one carrier unchecked, so the flag
			// and icon drop without counting.
			if (allCarrSelected == 1) {
				allCarrSelected = 0;
				screenChoiceAllImg.setImageResource(R.drawable.screen_all_choice_unsel);
			} else {
				// Otherwise the icon turns on once the selected count reaches carrTotal, e.g.
				// checking the last of 5 carriers gives 5 == 5.
				if (carrAdapter.getSelectedIds().size() == carrTotal) {
					screenChoiceAllImg.setImageResource(R.drawable.screen_all_choice_sel);
					allCarrSelected = 1;
				}
			}
		}
	};
	
	/**
	 * Every tappable filter control routes here; each branch flips one piece of state and its
	 * look, and only tv_confirm closes the screen.
	 */
	@OnClick({ R.id.ll_pay_text, R.id.screen_free_text, R.id.screen_overground_text, R.id.screen_underground_text, R.id.screen_fast_text, R.id.screen_slow_text, R.id.screen_choice_all_layout, R.id.tv_public_pile, R.id.special_industry_layout, R.id.special_mechanism_layout, R.id.tv_confirm, R.id.tv_reset, R.id.ll_special_item_1, R.id.ll_special_item_2, R.id.ll_special_item_3, R.id.ll_special_item_4 })


  public void onClick(View v) {
		switch (v.getId()) {
		// 按钮过滤选项
		case R.id.ll_pay_text:							//付费
			// Each of the six plain filters is a two-state toggle: 0 becomes 1 with the bg_1
			// colour and filter_bg_sel background, and 1 goes back to color7 and filter_bg_unsel.
			if (payFilterOn == 0) {
				screenPayText.setTextColor(activity.getResources().getColor(R.color.bg_1));
				llPayText.setBackgroundResource(R.drawable.filter_bg_sel);
				payFilterOn = 1;
			} else {
				screenPayText.setTextColor(activity.getResources().getColor(R.color.color7));
				llPayText.setBackgroundResource(R.drawable.filter_bg_unsel);
				payFilterOn = 0;
			}
			break;
		case R.id.screen_free_text:							//免费
			if (freeFilterOn == 0) {
				screenFreeText.setTextColor(activity.getResources().getColor(R.color.bg_1));
				screenFreeText.setBackgroundResource(R.drawable.filter_bg_sel);
				freeFilterOn = 1;
			} else {
				screenFreeText.setTextColor(activity.getResources().getColor(R.color.color7));
				screenFreeText.setBackgroundResource(R.drawable.filter_bg_unsel);
				freeFilterOn = 0;
			}
			break;
		case R.id.screen_overground_text:					//地上
			if (overgroundFilterOn == 0) {
				screenOvergroundText.setTextColor(activity.getResources().getColor(R.color.bg_1));
				screenOvergroundText.setBackgroundResource(R.drawable.filter_bg_sel);
				overgroundFilterOn = 1;
			} else {
				screenOvergroundText.setTextColor(activity.getResources().getColor(R.color.color7));
				screenOvergroundText.setBackgroundResource(R.drawable.filter_bg_unsel);
				overgroundFilterOn = 0;
			}
			break;
		case R.id.screen_underground_text:					//地下
			if (undergroundFilterOn == 0) {
				screenUndergroundText.setTextColor(activity.getResources().getColor(R.color.bg_1));
				screenUndergroundText.setBackgroundResource(R.drawable.filter_bg_sel);
				undergroundFilterOn = 1;
			} else {
				screenUndergroundText.setTextColor(activity.getResources().getColor(R.color.color7));
				screenUndergroundText.setBackgroundResource(R.drawable.filter_bg_unsel);
				undergroundFilterOn = 0;
			}
			break;
		case R.id.screen_fast_text:							//快充
			if (fastFilterOn == 0) {
				screenFastText.setTextColor(activity.getResources().getColor(R.color.bg_1));
				screenFastText.setBackgroundResource(R.drawable.filter_bg_sel);
				fastFilterOn = 1;
			} else {
				screenFastText.setTextColor(activity.getResources().getColor(R.color.color7));
				screenFastText.setBackgroundResource(R.drawable.filter_bg_unsel);
				fastFilterOn = 0;
			}
			break;
		case R.id.screen_slow_text:							//慢充
			if (slowFilterOn == 0) {
				screenSlowText.setTextColor(activity.getResources().getColor(R.color.bg_1));
				screenSlowText.setBackgroundResource(R.drawable.filter_bg_sel);
				slowFilterOn = 1;
			} else {
				screenSlowText.setTextColor(activity.getResources().getColor(R.color.color7));
				screenSlowText.setBackgroundResource(R.drawable.filter_bg_unsel);
				slowFilterOn = 0;
			}
			break;
			
			
			
		/* 单选按钮过滤选项 */	
		case R.id.tv_public_pile:
			// The tap is logged to both analytics trackers before the state changes.
			com.umeng.analytics.MobclickAgent.onEvent(ContextUtil.getContext(), "public_pile");
			EventTracker.onEvent(ContextUtil.getContext(), "public_pile");
			
			// Tapping the active type again sets pileType to 0, which showPileType renders as
			// nothing chosen; tapping another type replaces it, so at most one type is active at a
			// time.
			if (pileType != 1) {
				pileType = 1;
			}else {
				pileType = 0;
			}
			showPileType(pileType);
			break;
		case R.id.special_industry_layout:
			com.umeng.analytics.MobclickAgent.onEvent(ContextUtil.getContext(), "special_pile");
			EventTracker.onEvent(ContextUtil.getContext(), "special_pile");
			
			if (pileType != 2) {
				pileType = 2;
			}else {
				pileType = 0;
			}
			showPileType(pileType);
			break;
		case R.id.special_mechanism_layout:
			// The mechanism button reports the same "special_pile" event name as the industry
			// button.
			com.umeng.analytics.MobclickAgent.onEvent(ContextUtil.getContext(), "special_pile");
			EventTracker.onEvent(ContextUtil.getContext(), "special_pile");
			
			if (pileType != 3) {
				pileType = 3;
			}else {
				pileType = 0;
			}
			showPileType(pileType);
			break;
			
			
			/* 多选按钮过滤选项 */
		case R.id.screen_choice_all_layout:
			// Select-all applies to the whole grid through the adapter and overrides any
			// single-item choices.
			if (allCarrSelected == 0) {
				screenChoiceAllImg.setImageResource(R.drawable.screen_all_choice_sel);
				carrAdapter.selectAll(true);
				allCarrSelected = 1;
			} else {
				screenChoiceAllImg.setImageResource(R.drawable.screen_all_choice_unsel);
				carrAdapter.selectAll(false);
				allCarrSelected = 0;
			}
			break;
		case R.id.ll_special_item_1:
			// A sub-item's text and icon are each flipped from their own current state, so they
			// stay matched as long as they start matched, as initListeners sets them together.
			setSelectedRecursive(specialItem1, !specialItem1.isSelected());
			setSelectedRecursive(ivSpecialItem1, !ivSpecialItem1.isSelected());
			break;
		case R.id.ll_special_item_2:
			setSelectedRecursive(specialItem2, !specialItem2.isSelected());
			setSelectedRecursive(ivSpecialItem2, !ivSpecialItem2.isSelected());
			break;
		case R.id.ll_special_item_3:
			setSelectedRecursive(specialItem3, !specialItem3.isSelected());
			setSelectedRecursive(ivSpecialItem3, !ivSpecialItem3.isSelected());
			break;
		case R.id.ll_special_item_4:
			setSelectedRecursive(specialItem4, !specialItem4.isSelected());
			setSelectedRecursive(ivSpecialItem4, !ivSpecialItem4.isSelected());
			break;
			
			
		case R.id.tv_confirm:
			// The selected ids are rendered as text to test for none: "[]" means no carrier was
			// picked, so every carrier is used and an empty id string is sent.
			String selCarrId = carrAdapter.getSelectedIds().toString();
			if (!"[]".equals(selCarrId)) {// 选中部分运营商
				Map<String, String> map_value = new HashMap<String, String>();
				// Trimming the first and last characters drops the brackets, e.g. "[3, 7]" becomes
				// "3, 7"; that text is logged to analytics and also sent in the event.
				map_value.put("carr_ids", selCarrId.substring(1, selCarrId.length() - 1));
				com.umeng.analytics.MobclickAgent.onEventValue(ContextUtil.getContext(), "carr_ids", map_value, 0);
				// Both branches mark a filter as set in MemoryDataStore before posting.
				MemoryDataStore.getInstance().setSelectType(true);
				EventBus.getDefault().post(
						new FilterEvent(payFilterOn == 1, freeFilterOn == 1, overgroundFilterOn == 1, undergroundFilterOn == 1, extraFilterOn == 1, fastFilterOn == 1, slowFilterOn == 1, carrAdapter.getSelectedIds(), carrAdapter.getSelectionMap(),  buildSpecialTypeString(), selCarrId.substring(1, selCarrId.length() - 1)));
			} else {// 全部运营商
				MemoryDataStore.getInstance().setSelectType(true);
				EventBus.getDefault().post(
						new FilterEvent(payFilterOn == 1, freeFilterOn == 1, overgroundFilterOn == 1, undergroundFilterOn == 1, extraFilterOn == 1, fastFilterOn == 1, slowFilterOn == 1, carrAdapter.getSelectedIds(), carrAdapter.getSelectionMap(), buildSpecialTypeString(), ""));
			}
			finish();
			break;
		case R.id.tv_reset:
			// Resets every view and flag, then posts an all-false event with null ids and "0_0_0",
			// the same code buildSpecialTypeString gives when no pile type is chosen; the screen
			// stays open.
			showSoftInput();
			MemoryDataStore.getInstance().setSelectType(false);
			EventBus.getDefault().post(
					new FilterEvent(false, false, false, false, false, false, false, null, null,  "0_0_0",""));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Restores the unselected colour and background on all six filters, unchecks the whole grid,
	 * clears allCarrSelected and hides the special sub-items through showPileType(0).
	 */
	private void showSoftInput() {
		screenPayText.setTextColor(activity.getResources().getColor(R.color.color7));
		llPayText.setBackgroundResource(R.drawable.filter_bg_unsel);
		payFilterOn = 0;
		screenFreeText.setTextColor(activity.getResources().getColor(R.color.color7));
		screenFreeText.setBackgroundResource(R.drawable.filter_bg_unsel);
		freeFilterOn = 0;
		screenOvergroundText.setTextColor(activity.getResources().getColor(R.color.color7));
		screenOvergroundText.setBackgroundResource(R.drawable.filter_bg_unsel);
		overgroundFilterOn = 0;
		screenUndergroundText.setTextColor(activity.getResources().getColor(R.color.color7));
		screenUndergroundText.setBackgroundResource(R.drawable.filter_bg_unsel);
		undergroundFilterOn = 0;
		screenFastText.setTextColor(activity.getResources().getColor(R.color.color7));
		screenFastText.setBackgroundResource(R.drawable.filter_bg_unsel);
		fastFilterOn = 0;
		screenSlowText.setTextColor(activity.getResources().getColor(R.color.color7));
		screenSlowText.setBackgroundResource(R.drawable.filter_bg_unsel);
		slowFilterOn = 0;
		
		screenChoiceAllImg.setImageResource(R.drawable.screen_all_choice_unsel);
		carrAdapter.selectAll(false);
		allCarrSelected = 0;
		pileType = 0;
		showPileType(pileType);
	}

	/**
	 * Applies the selected state to leaf views only: a ViewGroup hands it to each child in turn
	 * and keeps its own state, while a plain view such as a TextView is set directly.
	 */
	private void setSelectedRecursive(View view, boolean selected) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
				setSelectedRecursive(((ViewGroup)view).getChildAt(i), selected);
			}
		} else {
			view.setSelected(selected);
		}
	}
	
	/**
	 * Sets the labels and icon selectors of the four sub-items for industry (2) or mechanism (3);
	 * for any other pileType the views keep what they had.
	 */
	private void updateSpecialItemViews() {
		// 公交专用,环卫专用,物流专用,出租专用
		if (pileType == 2) {
			specialItem1.setText("公交专用");
			specialItem2.setText("环卫专用");
			specialItem3.setText("物流专用");
			specialItem4.setText("出租专用");
			
			ivSpecialItem1.setImageResource(R.drawable.bus_selector);
			ivSpecialItem2.setImageResource(R.drawable.sanitation_selector);
			ivSpecialItem3.setImageResource(R.drawable.logistics_selector);
			ivSpecialItem4.setImageResource(R.drawable.taxi_selector);
			
		// 社会机构,社区,政府机构,企业单位
		} else if (pileType == 3) {
			specialItem1.setText("社会机构");
			specialItem2.setText("社区");
			specialItem3.setText("政府机构");
			specialItem4.setText("企业单位");
			
			ivSpecialItem1.setImageResource(R.drawable.sociology_selector);
			ivSpecialItem2.setImageResource(R.drawable.community_selector);
			ivSpecialItem3.setImageResource(R.drawable.government_selector);
			ivSpecialItem4.setImageResource(R.drawable.enterprise_selector);
		}
	}
	
	/** 构建特殊类型字符串 */
	private String buildSpecialTypeString() {
		// Encodes the current pile type and sub-items for the FilterEvent. For example, pileType 3
		// with items 2 and 4 selected builds "2_2_" and then "2_2_24"; with none selected the
		// string still ends in "_" and gets "0", giving "2_2_0".
		String str = "";
		if (pileType == 1) {
			// A public pile never carries sub-items, so its code is fixed.
			str = "1_0_0";
		} else if (pileType == 2) {
			str = "2_1_";
			if (specialItem1.isSelected()) {
				str += "1";
			}
			if (specialItem2.isSelected()) {
				str += "2";
			}
			if (specialItem3.isSelected()) {
				str += "3";
			}
			if (specialItem4.isSelected()) {
				str += "4";
			}
			if (str.endsWith("_")) {
				str += "0";
			}
		} else if (pileType == 3) {
			str = "2_2_";
			if (specialItem1.isSelected()) {
				str += "1";
			}
			if (specialItem2.isSelected()) {
				str += "2";
			}
			if (specialItem3.isSelected()) {
				str += "3";
			}
			if (specialItem4.isSelected()) {
				str += "4";
			}
			if (str.endsWith("_")) {
				str += "0";
			}
		} else {
			// pileType 0 encodes as "0_0_0".
			str = "0_0_0";
		}
		return str;
	}

	/**
	 * Selects exactly one of the three type buttons (none for 0) and clears every leaf under
	 * specialItemLayout. For 2 and 3 it relabels the sub-items and shows their row along with the
	 * matching indicator icon; otherwise the row is hidden. Because it clears the sub-items,
	 * switching from industry to mechanism starts with none picked.
	 */
	private void showPileType(int pileType) {
		switch (pileType) {
		case 1://公共桩
			setSelectedRecursive(tvPublicPile, true);
			setSelectedRecursive(specialIndustryLayout, false);
			setSelectedRecursive(specialMechanismLayout, false);
			setSelectedRecursive(specialItemLayout, false);
			specialItemLayout.setVisibility(View.GONE);
			ivSpecialIndustry.setVisibility(View.INVISIBLE);
			ivSpecialMechanism.setVisibility(View.INVISIBLE);
			break;
		case 2://特殊行业
			setSelectedRecursive(tvPublicPile, false);
			setSelectedRecursive(specialIndustryLayout, true);
			setSelectedRecursive(specialMechanismLayout, false);
			setSelectedRecursive(specialItemLayout, false);
			updateSpecialItemViews();
			specialItemLayout.setVisibility(View.VISIBLE);
			ivSpecialIndustry.setVisibility(View.VISIBLE);
			ivSpecialMechanism.setVisibility(View.INVISIBLE);
			break;
			
		case 3://机构
			setSelectedRecursive(tvPublicPile, false);
			setSelectedRecursive(specialIndustryLayout, false);
			setSelectedRecursive(specialMechanismLayout, true);
			setSelectedRecursive(specialItemLayout, false);
			updateSpecialItemViews();
			specialItemLayout.setVisibility(View.VISIBLE);
			ivSpecialIndustry.setVisibility(View.INVISIBLE);
			ivSpecialMechanism.setVisibility(View.VISIBLE);
			break;

		default: // 未激活
			setSelectedRecursive(tvPublicPile, false);
			setSelectedRecursive(specialIndustryLayout, false);
			setSelectedRecursive(specialMechanismLayout, false);
			setSelectedRecursive(specialItemLayout, false);
			specialItemLayout.setVisibility(View.GONE);
			ivSpecialIndustry.setVisibility(View.INVISIBLE);
			ivSpecialMechanism.setVisibility(View.INVISIBLE);
			break;
		}
	}
}
