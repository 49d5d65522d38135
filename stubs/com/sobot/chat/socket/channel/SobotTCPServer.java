// Part of the stand-in for the Sobot chat SDK (not served by any registry): the service that keeps the chat channel
// open ("host:port/visitor id"), retrying a lost one up to three times (ReconnectTask) before it gives up.
package com.sobot.chat.socket.channel;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sobot.chat.utils.LogUtils;

import java.util.Timer;

public class SobotTCPServer extends Service {
    private static final long RECONNECT_DELAY = 5000;

    final SocketChannel channel = ChannelProvider.getInstance();
    boolean connecting;
    String connectUrl;
    int reconnectCount;
    private Timer reconnectTimer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void connect(String url) {
        connectUrl = url;
        if (connecting || url == null) {
            return;
        }
        connecting = true;
        try {
            String[] hostPortVisitor = url.split("[:/]", 3);
            channel.connect(hostPortVisitor[0], Integer.parseInt(hostPortVisitor[1]),
                    hostPortVisitor.length > 2 ? hostPortVisitor[2] : "", new SobotChannelListener(this));
        } catch (ChannelException | RuntimeException e) {
            connecting = false;
            LogUtils.i("chat channel: " + e.getMessage());
            startReconnect();
        }
    }

    void onChannelOpened() {
        reconnectCount = 0;
    }

    synchronized void startReconnect() {
        if (reconnectTimer == null) {
            reconnectTimer = new Timer();
            reconnectTimer.schedule(new ReconnectTask(this), RECONNECT_DELAY, RECONNECT_DELAY);
        }
    }

    synchronized void cancelReconnect() {
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
    }

    void onReconnectFailed() {
        reconnectCount = 0;
        LogUtils.i("chat channel: giving up");
    }
}
