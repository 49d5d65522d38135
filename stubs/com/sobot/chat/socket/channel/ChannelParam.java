// Part of the stand-in for the Sobot chat SDK (not served by any registry): extra settings of a chat channel; the
// stand-in's channel takes none.
package com.sobot.chat.socket.channel;

public class ChannelParam {
}
