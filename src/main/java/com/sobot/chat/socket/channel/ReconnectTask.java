/*
 * Timer task that retries the server's stored URL a limited number of times, then cancels
 * reconnection and reports failure.
 */
package com.sobot.chat.socket.channel;

import com.sobot.chat.utils.LogUtils;

import java.util.TimerTask;

class ReconnectTask extends TimerTask {

	final SobotTCPServer server;

	ReconnectTask(SobotTCPServer sobotTCPServer) {
		super();
		this.server = sobotTCPServer;
	}

	@Override
	public void run() {
		// The count lives on the server and is not reset here. Runs that see 0, 1 and 2 reconnect,
		// and the run that sees 3 gives up.
		if (server.reconnectCount < 3) {
			server.reconnectCount++;
			LogUtils.i("重连中");
			server.connect(server.connectUrl);
		} else {
			LogUtils.i("网络太差 直接关闭重连");
			server.cancelReconnect();
			server.onReconnectFailed();
		}
	}

}
