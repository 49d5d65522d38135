/*
 * Holds one process-wide SocketChannelImpl, created when the class loads and returned by every
 * getInstance call.
 */
package com.sobot.chat.socket.channel;

public class ChannelProvider {

	private static final SocketChannel instance = new SocketChannelImpl();

	public static SocketChannel getInstance() {
		return ChannelProvider.instance;
	}
}
