// Stand-in for the Sobot chat SDK's ZhiChiPushMessage (not served by any registry): a message that the chat
// server pushes; the stand-in reads none of its content.
package com.sobot.chat.api.model;

import java.io.Serializable;

public class ZhiChiPushMessage implements Serializable {
}
