/*
 * Receives socket events as text: messages, connection success, errors and notices.
 */
package com.sobot.chat.socket.aidl;

public interface ServiceCallback {

	public void onMessage(String message);

	public void onConnected();

	public void onError(String message);

	public void onNotify(String notice);

}
