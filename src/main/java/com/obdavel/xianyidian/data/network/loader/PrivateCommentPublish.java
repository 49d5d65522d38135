/*
 * Publishes a comment by POST to /comment/pripublish. The constructor gathers every field, plus an
 * optional location and an optional photo list, into request parameters.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.baidu.location.BDLocation;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.List;

public class PrivateCommentPublish extends HttpLoader<BaseData> {

	public PrivateCommentPublish(String pri_id, String tag,
			String comments,int score,
			BDLocation bdLocation, List<String> imgeUrls) {
		addRequestParams("pri_id", pri_id);
		addRequestParams("tag", tag);
		addRequestParams("comments", comments);
		addRequestParams("score", "" + score);
		// Without a location, lat, lon and location are all left out.
		if (bdLocation != null) {
			addRequestParams("lat", "" + bdLocation.getLatitude());
			addRequestParams("lon", "" + bdLocation.getLongitude());
			addRequestParams("location", bdLocation.getAddrStr());
		}
		// 图片地址以逗号拼接
		StringBuffer sb = new StringBuffer();
		// Each URL is followed by a comma, and the last comma is cut off, so ["a.jpg","b.jpg"]
		// gives "a.jpg,b.jpg". A null or empty list sends no imgurl.
		if (imgeUrls != null && imgeUrls.size() > 0) {
			for (String url : imgeUrls) {
				sb.append(url + ",");
			}
			addRequestParams("imgurl",
					sb.substring(0, sb.length() - 1).toString());
		}
	}

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/comment/pripublish";
	}

	/**
	 * 请求方式
	 */
	@Override
	protected boolean isPost() {
		return true;
	}
}
