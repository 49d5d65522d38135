// Part of the stand-in for the Sobot chat SDK (not served by any registry): a chat channel that can't connect.
package com.sobot.chat.socket.channel;

public class ChannelException extends Exception {
    public ChannelException(String message) {
        super(message);
    }
}
