// Stand-in for the Baidu navigation SDK's MessageCenter (not served by any registry): the SDK's message bus; nothing in this app listens to it.
package com.baidu.navisdk.framework.message;

public final class MessageCenter {
    private static final MessageCenter INSTANCE = new MessageCenter();

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    public void post(Object message) {
    }
}
