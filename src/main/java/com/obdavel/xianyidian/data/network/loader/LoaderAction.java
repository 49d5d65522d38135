package com.obdavel.xianyidian.data.network.loader;

import com.loopj.android.http.RequestParams;

public interface LoaderAction<T> {

	/**
	 * 获取请求参数
	 */
	public RequestParams getParams();

	/**
	 * Starts loading from the beginning; used for the first load and for a pull at either end.
	 */
	public void reload();// 开始加载，用于控制初始化,拉到头部控制和拉到尾部控制

	// 翻页控制

	public void getNext();// 加载下一页

	/**
	 * Loads the previous page.
	 */
	public void getUp();// 加载前一页

	// loadmore回调
	/**
	 * 设置监听者
	 * 
	 * @param onReceiveListener
	 */
	public void setLoadListener(LoaderListener<T> onReceiveListener);
}
