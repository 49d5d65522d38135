/*
 * Receives the ISobotService handle once a service has been bound.
 */
package com.sobot.chat.socket.aidl;

public interface ServiceBoundCallback {

	public void onBound(ISobotService service);

}
