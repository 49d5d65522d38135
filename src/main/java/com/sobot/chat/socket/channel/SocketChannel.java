/*
 * Abstract socket channel. It connects to a host and port for a visitor id, optionally with
 * parameters, and reports open, incoming messages and close through a ChannelListener.
 */
package com.sobot.chat.socket.channel;

public interface SocketChannel {

    public interface ChannelListener {

        /**
         * SobotChannelListener handles codes 1 to 3 separately and treats 4 to 7, or any other
         * value, alike.
         */
        public static final int CODE_NORMAL_CLOSE = 1;// 正常关闭
        public static final int CODE_CONNECT_FAILED = 2;// 连接不上
        public static final int CODE_CONNECTION_LOST = 3;// 通道丢失
        public static final int CODE_NETWORK_ERROR = 4;
        public static final int CODE_TIMEOUT = 5;
        public static final int CODE_SERVER_ERROR = 6;
        public static final int CODE_OTHER = 7;

		public void onOpen();

        public void onMessage(String pm);

        public void onClose(int code, String reason);

	}

	public void start();

    public void connect(String host, int port, String visitorId, ChannelListener listener)
            throws ChannelException;

    /**
     * This overload also takes a ChannelParam. Both overloads may throw ChannelException.
     */
    public void connect(String host, int port, String visitorId, ChannelListener listener,
                        ChannelParam channelParam) throws ChannelException;

    public void close(int code, String reason);

	public boolean isConnected();

	public void release();

}
