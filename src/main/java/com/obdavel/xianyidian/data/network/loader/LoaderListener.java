package com.obdavel.xianyidian.data.network.loader;

public interface LoaderListener<T> {
	/**
	 * 网络加载完毕
	 * 
	 * @param direction
	 * @param data
	 */
	public void onLoadEnd(int direction, T data);

	/**
	 * Receives the direction and the page turn that failed, with a message.
	 */
	public void onLoadError(int direction, int pageTurn, String msg);
}
