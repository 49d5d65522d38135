/*
 * Renders one row of a route-details list: the start point, the end point, or a single step
 * between them. The layout is inflated in the constructor, the child views are looked up when the
 * cell calls cellInited, and postBindView fills them from the cell's RouteDetailItemData. The
 * content view's tag records which background ("center" or "down") is applied, so a recycled row
 * only swaps the drawable when the wanted one differs.
 */
package com.baidu.navisdk.module.routeresult.view.support.module.routedetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.entity.pb.Cars;
import com.baidu.navisdk.R;
import com.baidu.navisdk.ui.util.DrawableUtils;
import com.baidu.navisdk.ui.widget.recyclerview.structure.BaseCell;
import com.baidu.navisdk.ui.widget.recyclerview.structure.view.IRecyclerViewLifeCycle;

/**
 * 描述: 路线详情Item渲染View
 */
public class RouteDetailContentView extends RelativeLayout implements IRecyclerViewLifeCycle {

	/**
	 * Shows the place name on start and end rows and the road part of the instruction on step
	 * rows.
	 */
	private TextView roadInfoView;

	/**
	 * Shows the start or end label, or on step rows the part of the instruction after its first
	 * comma.
	 */
	private TextView actionView;

	/**
	 * Line segments above and below the icon; start rows hide the upper one and end rows hide the
	 * lower one.
	 */
	private View connectLineUp, connectLineDown;

	private ImageView iconView;

	private View bottomDivider;

	/**
	 * Its tag holds "center" or "down" to remember which background drawable is currently set.
	 */
	private View contentView;

	public RouteDetailContentView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
	}

	public RouteDetailContentView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		// Inflating with this view as parent adds the layout as children; the lookups of those
		// children wait until cellInited.
		inflate(getContext(), com.baidu.navisdk.R.layout.nsdk_layout_route_result_detail_item, this);
	}

	/**
	 * Cell初始化一次 关联View
	 */
	@Override
	public void cellInited(BaseCell cell) {
		// The whole row forwards its clicks to the cell.
		setOnClickListener(cell);

		// Child views are looked up here rather than in the constructor, so postBindView must not
		// run before cellInited or every field is still null.
		bindViews();
	}

	/**
	 * 绑定Views对象
	 */
	private void bindViews() {
		roadInfoView = (TextView) findViewById(R.id.tv_road_info);
		actionView = (TextView) findViewById(R.id.tv_action);
		iconView = (ImageView) findViewById(R.id.icon);
		connectLineUp = findViewById(R.id.connect_line_up);
		connectLineDown = findViewById(R.id.connect_line_down);
		bottomDivider = findViewById(R.id.bottom_divider);
		contentView = findViewById(R.id.route_result_content_view);
	}

	/**
	 * Cell绑定数据到View
	 */
	@Override
	public void postBindView(BaseCell cell) {
		// Data of any other type is ignored, leaving the row as it was last bound.
		if (cell != null && cell.originalData instanceof RouteDetailItemData) {
			setData((RouteDetailItemData) cell.originalData);
		}
	}

	/**
	 * Cell主动调用接触数据绑定
	 */
	@Override
	public void postUnBindView(BaseCell cell) {

	}

	/**
	 * 设置数据
	 */
	private void setData(@NonNull RouteDetailItemData cellData) {
		if (cellData.getStepsData() == null) {
			return;
		}

		com.baidu.navisdk.module.routeresultbase.logic.calcroute.model.RouteStepsData stepsWrapper = cellData.getStepsData();

		Cars.Content.Steps steps = null;
		if (stepsWrapper != null) {
			steps = stepsWrapper.getSteps();
		}

		if (steps != null) {
			// Type 1 is drawn as the start point, type 3 as the end point, and every other type as
			// a step.
			if (cellData.getType() == 1) {
				setPointName(roadInfoView, steps);
				actionView.setText(R.string.nsdk_route_result_detail_start_point);

				// 起点布局
				connectLineUp.setVisibility(View.INVISIBLE);
				connectLineDown.setVisibility(View.VISIBLE);
				iconView.setImageResource(R.drawable.nsdk_map_route_start);

				bottomDivider.setVisibility(View.VISIBLE);

				// The tag is compared with the same string literals set in this class; the
				// background is only replaced when the row last showed "down", as a recycled end
				// row can.
				if (contentView.getTag() == "down") {
					contentView.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.nsdk_route_result_center_background));
				}
				contentView.setTag("center");
			} else if (cellData.getType() == 3) {
				setPointName(roadInfoView, steps);
				actionView.setText(R.string.nsdk_route_result_detail_end_point);

				connectLineUp.setVisibility(View.VISIBLE);
				connectLineDown.setVisibility(View.INVISIBLE);
				iconView.setImageResource(R.drawable.nsdk_map_route_end);
				bottomDivider.setVisibility(View.GONE);

				// With a taxi fare for this route index the end row uses the center background,
				// without one the down background; each branch acts only when the tag shows the
				// other drawable, so rebinding the same row changes nothing.
				if (com.baidu.navisdk.module.routeresultbase.logic.support.utils.RouteResultDataUtils.hasTaxiFare(cellData.getRouteIndex())
						&& contentView.getTag() == "down") {
					contentView.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.nsdk_route_result_center_background));
					contentView.setTag("center");
				} else if (!com.baidu.navisdk.module.routeresultbase.logic.support.utils.RouteResultDataUtils.hasTaxiFare(cellData.getRouteIndex())
						&& contentView.getTag() != "down") {
					contentView.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.nsdk_route_result_down_background));
					contentView.setTag("down");
				}
			} else {
				// 解析 根据获取到转向numb去获取对应的icon
				int iconIndex = steps.getTurn();
				// Turn codes past the end of the icon table fall back to entry 0; with a table of
				// 10 icons, turn 12 shows icon 0.
				if (iconIndex >= com.baidu.navisdk.module.routeresultbase.framework.utils.RouteResultCommonUtils.TURN_ICON_IDS.length) {
					iconIndex = 0;
				}
				int id = com.baidu.navisdk.module.routeresultbase.framework.utils.RouteResultCommonUtils.TURN_ICON_IDS[iconIndex];
				iconView.setImageResource(id);
				connectLineUp.setVisibility(View.VISIBLE);
				connectLineDown.setVisibility(View.VISIBLE);
				bottomDivider.setVisibility(View.VISIBLE);
				actionView.setVisibility(View.VISIBLE);

				// 解析instruction，以","分割为数组
				String[] strings = null;
				// Instructions are split only when they contain a comma: "Drive along A Road,turn
				// left" gives strings[0] for the road view and strings[1] for the action view.
				// Without a comma strings stays null and the whole instruction goes to the road
				// view.
				if (!TextUtils.isEmpty(steps.getInstructions())) {
					if (steps.getInstructions().contains(",")) {
						strings = steps.getInstructions().split(",");
					}
				}

				if (roadInfoView != null) {
					if (strings != null && strings.length > 0 && !TextUtils.isEmpty(strings[0])) {
						// Road text has its tags removed by regex, while the action text below
						// goes through Html.fromHtml so its markup is rendered.
						roadInfoView.setText(stripHtml(strings[0]));
					} else {
						roadInfoView.setText(stripHtml(steps.getInstructions()));
					}
				}

				// 如果是“步行前往”，则替换icon
				if (roadInfoView != null && roadInfoView.getText() != null
						&& roadInfoView.getText().toString().contains("步行前往")) {
					// Checked after the road text is set, so this walking icon replaces the turn
					// icon chosen above.
					iconView.setImageDrawable(DrawableUtils.getDrawable(R.drawable.nsdk_map_route_walk));
				}

				// When there is no second part, the action text is cleared.
				if (actionView != null && strings != null && strings.length > 1 && !TextUtils.isEmpty(strings[1])) {
					actionView.setText(Html.fromHtml(strings[1]));
				} else if (actionView != null) {
					actionView.setText("");
				}

				// Step rows always end with the center background, replacing a down background
				// left by a recycled end row.
				if (contentView.getTag() == "down") {
					contentView.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.nsdk_route_result_center_background));
				}
				contentView.setTag("center");
			}
		}
	}

	/**
	 * Takes the text between the first "(" and the last ")" of the instruction, so "Start(West
	 * Gate)" gives "West Gate". With a ")" but no "(", indexOf returns -1 and everything before
	 * the last ")" is used; an empty result or no ")" after "(" shows the fixed map-point text.
	 */
	private void setPointName(TextView view, Cars.Content.Steps steps) {
		// 取instruction中括号内的地点名称
		String startStr = steps.getInstructions();
		String startPointName = "";
		if (!TextUtils.isEmpty(startStr) && startStr.lastIndexOf(")") > startStr.indexOf("(")) {
			startPointName = startStr.substring(startStr.indexOf("(") + 1, startStr.lastIndexOf(")"));
		}

		if (!TextUtils.isEmpty(startPointName)) {
			view.setText(startPointName);
		} else {
			view.setText("地图上的点");
		}
	}

	/**
	 * 去掉字符串中所包含的HTML标签
	 * 
	 * @param htmlStr
	 *            包含HTML标签的字符串
	 * @return 已经去掉HTML标签之后的纯文本
	 */
	private String stripHtml(String htmlStr) {
		// Removes everything from each "<" to the next ">", so "<b>A Road</b>" becomes "A Road";
		// entities such as &amp; are left unchanged.
		return htmlStr.replaceAll("</?[^>]+>", "");
	}
}
