// Part of the stand-in for the Sobot chat SDK (not served by any registry): a channel listener that ignores every event.
package com.sobot.chat.socket.channel;

abstract class ChannelListenerAdapter implements SocketChannel.ChannelListener {
    @Override
    public void onOpen() {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onClose(int code, String reason) {
    }
}
