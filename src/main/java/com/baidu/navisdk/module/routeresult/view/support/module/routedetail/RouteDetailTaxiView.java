package com.baidu.navisdk.module.routeresult.view.support.module.routedetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.framework.MapFrameworkUtils;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.model.modelfactory.ModelFactory;
import com.baidu.navisdk.model.modelfactory.RoutePlanModel;
import com.baidu.navisdk.module.routeresult.view.RouteResultViewContext;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.widget.recyclerview.structure.BaseCell;
import com.baidu.navisdk.ui.widget.recyclerview.structure.view.IRecyclerViewLifeCycle;
import com.baidu.navisdk.util.common.CoordinateUtils;
import com.baidu.navisdk.util.common.LogUtil;

/**
 * 描述: 路线详情Item打车layout View
 */
public class RouteDetailTaxiView extends RelativeLayout implements IRecyclerViewLifeCycle {

	public TextView priceView;

	public TextView taxiButton;

	public RouteDetailTaxiView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
	}

	public RouteDetailTaxiView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		inflate(getContext(), com.baidu.navisdk.R.layout.nsdk_layout_route_result_detail_item_foot, this);
	}

	/**
	 * Cell初始化一次 关联View
	 */
	@Override
	public void cellInited(BaseCell cell) {
		priceView = (TextView) findViewById(R.id.tv);
		taxiButton = (TextView) findViewById(R.id.to_taxi);

		// Visibility is decided once per cell init, so later changes in these conditions only show
		// after cellInited runs again.
		if (isButtonValid(cell)) {
			taxiButton.setVisibility(View.VISIBLE);
		} else {
			taxiButton.setVisibility(View.GONE);
		}

		taxiButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The click is recorded in user-operation statistics before any check, so it is
				// counted even when nothing opens.
				com.baidu.navisdk.util.statistic.userop.UserOpStatistics
						.getInstance().add("2.3.9");
				// When the map framework is unavailable, a toast asking the user to try again
				// later is shown instead.
				if (MapFrameworkUtils.isMapAvailable()) {
					String url = getToTaxiUrl();
					if (LogUtil.LOGGABLE) {
						LogUtil.e("RouteDetailTaxiView", "getToTaxiUrl,url:" + url);
					}
					if (!TextUtils.isEmpty(url)) {
						// getToTaxiUrl reports each failure as a string starting with "error", so
						// this check separates failures from a real URL.
						if (!url.contains("error")) {
							MapFrameworkUtils.openUrl(url);
						}
					}
				} else {
					TipTool.onCreateToastDialog(v.getContext(), "加载异常，请稍后再试");
				}
			}
		});
	}

	/**
	 * Checks run in the order international, offline plan, tab view readiness; the first that
	 * fails hides the button and logs which one it was.
	 */
	private boolean isButtonValid(BaseCell cell) {
		if (com.baidu.navisdk.module.routeresultbase.framework.utils.RouteResultCommonUtils
				.isInternational()) {
			if (LogUtil.LOGGABLE) {
				LogUtil.e("checkBtnValid", "isInternational,will gone");
			}

			return false;
		}

		if (BNRoutePlaner.getInstance().isOfflineRoutePlan()) {
			if (LogUtil.LOGGABLE) {
				LogUtil.e("checkBtnValid", "isOfflineRoutePlan,will gone");
			}

			return false;
		}

		if (!isTabViewReady(cell)) {
			if (LogUtil.LOGGABLE) {
				LogUtil.e("checkBtnValid", "isRouteSearchTabViewReady:false,will gone");
			}

			return false;
		}

		if (LogUtil.LOGGABLE) {
			LogUtil.e("RouteDetailTaxiView", "return true");
		}

		return true;
	}

	/**
	 * A missing cell, service manager or RouteResultViewContext counts as not ready.
	 */
	private boolean isTabViewReady(BaseCell cell) {
		if (cell != null && cell.serviceManager != null) {
			RouteResultViewContext viewContext = cell.serviceManager.getService(RouteResultViewContext.class);
			if (viewContext != null) {
				return viewContext.isRouteSearchTabViewReady();
			}
		}

		return false;
	}

	private String getToTaxiUrl() {
		// Each early return appends a reason to this prefix, e.g. "error,endNode null", and any
		// exception returns the bare "error".
		String result = "error";

		try {
			RoutePlanModel rpModel = (RoutePlanModel) ModelFactory.getInstance().getModel("RoutePlanModel");

			RoutePlanNode startNode = rpModel.getStartNode();
			RoutePlanNode endNode = rpModel.getEndNode();

			if (startNode == null) {
				return result + ",startNode null";
			}

			if (endNode == null) {
				return result + ",endNode null";
			}

			// Node positions are converted to Mercator bundles whose "MCx" and "MCy" values are
			// read below, with 0 when a key is absent.
			Bundle startMCBundle = CoordinateUtils.toMercatorBundle(startNode.getLongitudeE6(), startNode.getLatitudeE6());
			Bundle endMCBundle = CoordinateUtils.toMercatorBundle(endNode.getLongitudeE6(), endNode.getLatitudeE6());

			if (startMCBundle == null) {
				return result + ",startMCBundle null";
			}

			if (endMCBundle == null) {
				return result + ",endMCBundle null";
			}

			int startLon = startMCBundle.getInt("MCx", 0);
			int startLat = startMCBundle.getInt("MCy", 0);
			int endLon = endMCBundle.getInt("MCx", 0);
			int endLat = endMCBundle.getInt("MCy", 0);
			// Rejects only when all four values are 0; a single zero coordinate still passes.
			if (startLat == 0 && startLon == 0 && endLat == 0 && endLon == 0) {
				return result + ",Coordinate error";
			}

			String urlTpl = "baidumap://map/component?popRoot=no&needLocation=yes&needCloud=yes&"
					+ "comName=rentcar&target=taxi_main_page&mode=MAP_MODE&param="
					+ "{ \"src_from\":\"map-daohang-xq\",\"start_latitude\":\"%d\"," + "\"start_longitude\":\"%d\","
					+ "\"start_keyword\":\"%s\"," + "\"end_latitude\":\"%d\"," + "\"end_longitude\":\"%d\","
					+ "\"end_keyword\":\"%s\"}}";

			// Latitude slots take the Mercator y and longitude slots the x, and the node names
			// fill the two keyword slots of the JSON param.
			result = String.format(urlTpl, startLat, startLon, startNode.mName, endLat, endLon, endNode.mName);

			return result;
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * Cell绑定数据到View
	 */
	@Override
	public void postBindView(BaseCell cell) {
		if (cell != null && cell.originalData instanceof RouteDetailItemData) {
			RouteDetailItemData routeDetailData = (RouteDetailItemData) cell.originalData;
			// The fare is looked up by route index, so each route alternative shows its own price
			// between the fixed prefix and currency suffix.
			int curIndex = routeDetailData.getRouteIndex();

			priceView.setText("打车约"
					+ com.baidu.navisdk.module.routeresultbase.logic.support.utils.RouteResultDataUtils.getTaxiFare(curIndex)
					+ "元");
		}
	}

	/**
	 * Cell主动调用接触数据绑定
	 */
	@Override
	public void postUnBindView(BaseCell cell) {

	}
}
