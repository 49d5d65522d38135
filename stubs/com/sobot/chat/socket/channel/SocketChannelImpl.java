// Part of the stand-in for the Sobot chat SDK (not served by any registry): the TCP channel to Sobot's chat server,
// which can't be had here: connecting always fails.
package com.sobot.chat.socket.channel;

class SocketChannelImpl implements SocketChannel {
    @Override
    public void start() {
    }

    @Override
    public void connect(String host, int port, String visitorId, ChannelListener listener) throws ChannelException {
        connect(host, port, visitorId, listener, null);
    }

    @Override
    public void connect(String host, int port, String visitorId, ChannelListener listener, ChannelParam channelParam)
            throws ChannelException {
        throw new ChannelException("no chat server at " + host + ":" + port);
    }

    @Override
    public void close(int code, String reason) {
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void release() {
    }
}
