/*
 * Header row of the route-details list: the layout is inflated in the constructor, the title
 * TextView is found in cellInited, and postBindView writes the fixed "路线详情" title whatever data
 * the cell holds.
 */
package com.baidu.navisdk.module.routeresult.view.support.module.routedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.ui.widget.recyclerview.structure.BaseCell;
import com.baidu.navisdk.ui.widget.recyclerview.structure.view.IRecyclerViewLifeCycle;

/**
 * 描述: 路线详情Item标题头栏View
 */
public class RouteDetailTitleView extends RelativeLayout implements IRecyclerViewLifeCycle {

	public TextView titleView;

	public RouteDetailTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
	}

	public RouteDetailTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		inflate(getContext(), com.baidu.navisdk.R.layout.nsdk_layout_route_result_detail_item_head, this);
	}

	/**
	 * Cell初始化一次 关联View
	 */
	@Override
	public void cellInited(BaseCell cell) {
		// Looked up here rather than in the constructor; postBindView uses it without a null
		// check, so cellInited must run first.
		titleView = (TextView) findViewById(R.id.tv);
	}

	/**
	 * Cell绑定数据到View
	 */
	@Override
	public void postBindView(BaseCell cell) {
		// 设置标题
		titleView.setText("路线详情");
	}

	/**
	 * Cell主动调用接触数据绑定
	 */
	@Override
	public void postUnBindView(BaseCell cell) {

	}

}
