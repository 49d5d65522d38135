/*
 * Passes channel events to the server. On open it clears the connecting flag, notifies the server
 * and stops reconnection. Each incoming text is parsed into a push message and broadcast. On close
 * it clears the flag again and, depending on the close code, only logs, retries the stored URL, or
 * restarts the channel and schedules reconnection.
 */
package com.sobot.chat.socket.channel;

import android.content.Intent;
import android.text.TextUtils;

import com.sobot.chat.api.model.ZhiChiPushMessage;
import com.sobot.chat.utils.LogUtils;

class SobotChannelListener extends ChannelListenerAdapter {

    final SobotTCPServer server;


    SobotChannelListener(SobotTCPServer sobotTCPServer) {
        super();
        this.server = sobotTCPServer;
    }

    @Override
    public void onOpen() {
        LogUtils.i("打开通道！success!");
        server.connecting = false;
        server.onChannelOpened();
        server.cancelReconnect();
    }

    @Override
    public void onMessage(String message) {
        // Both the raw string and the parsed object are attached to the broadcast, so a receiver
        // can use either one.
        ZhiChiPushMessage pushMessage = com.sobot.chat.api.json.JsonParser.parsePushMessage(message);
        //发送广播
        Intent intent = new Intent();
        intent.setAction("com.sobot.chat.receive.message");
        intent.putExtra("msgContent", message);
        intent.putExtra("zhichi_push_message", pushMessage);
        com.sobot.chat.utils.BroadcastUtils.sendBroadcast(server.getApplicationContext(), intent);
    }

    @Override
    public void onClose(int code, String reason) {
        server.connecting = false;
        LogUtils.i("code:" + code);
        // 处理异常关闭
        switch (code) {
            case SocketChannel.ChannelListener.CODE_NORMAL_CLOSE:
                LogUtils.i("通道正常关闭。。。。");
                break;

            case SocketChannel.ChannelListener.CODE_CONNECT_FAILED:
                LogUtils.i("通道连接不上。。。。");
                // Retries at once only when a URL is stored, the channel is not connected and the
                // network is available. Otherwise this branch does nothing beyond logging.
                if (!TextUtils.isEmpty(server.connectUrl)
                        && !server.channel.isConnected()
                        && NetworkUtils.isNetworkAvailable(server.getApplicationContext())) {
                    server.connect(server.connectUrl);
                }
                break;

            case SocketChannel.ChannelListener.CODE_CONNECTION_LOST:
                LogUtils.i("通道丢失！");
                // A lost connection and every other code take the same path. The channel is
                // restarted if it still reports itself connected, and then the reconnect timer is
                // scheduled.
                if (server.channel.isConnected()) {
                    server.channel.start();
                }
                server.startReconnect();
                break;

            default:
                LogUtils.i("通道关闭，请检查网络！");
                if (server.channel.isConnected()) {
                    server.channel.start();
                }
                server.startReconnect();
                break;
        }
    }

}
