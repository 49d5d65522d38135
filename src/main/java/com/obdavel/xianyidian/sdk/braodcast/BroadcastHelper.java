/*
 * Wraps three receivers and fans their events out to listeners: login state and push reminders on
 * LocalBroadcastManager, and connectivity changes on the given context. Each receiver is created
 * and registered once, on the first call to its register method. Later login registrations join a
 * shared listener set, while later push and network registrations are ignored. registerListener
 * wraps an OnBroadcastListener as a LoginStateListener and keeps the pair so unregisterListener
 * can remove that wrapper, and network changes go to every listener in that map. The static send
 * methods post the LOGIN, LOGOUT and TOKEN_EXPIRED intents that the login receiver reacts to.
 */
package com.obdavel.xianyidian.sdk.braodcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.obdavel.xianyidian.sdk.SdkContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class BroadcastHelper {

    /**
     * 推送消息广播
     */
    public final static String PUSH_MSG_ACTION = "PUSH_MSG";

    /**
     * Each receiver field stays null until its register method first runs; that null check is what
     * stops a second call from registering another receiver.
     */
    private BroadcastReceiver pushReminderReceiver;
    private BroadcastReceiver loginReceiver;
    private BroadcastReceiver networkReceiver;
    /**
     * The single login receiver calls every listener in this set for each broadcast; because it is
     * a HashSet, adding the same listener twice has no effect.
     */
    private HashSet<LoginStateListener> loginListeners = new HashSet<LoginStateListener>();
    private Context context;
    /**
     * Maps each OnBroadcastListener to the wrapper made for it; the key set is also the list told
     * about network changes.
     */
    private Map<OnBroadcastListener, LoginStateListener> broadcastListeners = new HashMap<>();

    public BroadcastHelper(Context context) {
        this.context = context;
    }

    /**
     * The login and push receivers live on LocalBroadcastManager, and the network receiver is
     * unregistered from the constructor's context it was registered on;
     * any exception is only printed.
     */
    public void unregisterReceivers() {
        try {
            if (loginReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(loginReceiver);
            }
            if (networkReceiver != null) {
                context.unregisterReceiver(networkReceiver);
            }
            if (pushReminderReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(pushReminderReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A login or logout reaches the listener as onDataRefresh, an expired token as onLoginInvalid,
     * a network change as onNetworkChanged.
     */
    public void registerListener(final OnBroadcastListener listener) {
        LoginStateListener loginListener = new LoginStateListener() {
            @Override
            public void onLogin() {
                listener.onDataRefresh();
            }

            @Override
            public void onLogout() {
                listener.onDataRefresh();
            }

            @Override
            public void onTokenExpired() {
                listener.onLoginInvalid();
            }
        };
        // Storing the wrapper lets unregisterListener remove exactly the LoginStateListener
        // created here.
        broadcastListeners.put(listener, loginListener);
        addLoginListener(loginListener);
        // registerNetworkListener keeps only the first listener it is given; when that is this
        // lambda, it reads broadcastListeners at each change, so OnBroadcastListeners added later
        // are reached too.
        registerNetworkListener((hasNetwork, isMobile) -> {
            // Iterating a copy lets a listener unregister itself from inside onNetworkChanged
            // without disturbing the loop.
            for (OnBroadcastListener l : new HashSet<>(broadcastListeners.keySet())) {
                l.onNetworkChanged();
            }
        });
    }

    public void unregisterListener(OnBroadcastListener listener) {
        // For a listener that was never registered, remove returns null, and removing null from
        // the set changes nothing; the network receiver stays registered and simply stops reaching
        // this listener.
        removeLoginListener(broadcastListeners.remove(listener));
    }

    public void release() {
        unregisterReceivers();
    }

    public void removeLoginListener(LoginStateListener listener) {
        loginListeners.remove(listener);
    }

    public BroadcastHelper addLoginListener(final LoginStateListener listener) {
        // The listener is added before the receiver check, so every call joins the shared set even
        // though the receiver is built only once.
        loginListeners.add(listener);
        if (this.loginReceiver == null) {
            loginReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // The captured listener is the one from the first call; if it was null, every
                    // broadcast returns here, even after non-null listeners join the set.
                    if (intent == null || listener == null) {
                        return;
                    }
                    if (BroadcastActions.LOGIN.equals(intent.getAction())) {
                        // loginListeners is iterated directly, so a callback that adds or removes
                        // a login listener during this loop would throw
                        // ConcurrentModificationException.
                        for (LoginStateListener receiver : loginListeners) {
                            receiver.onLogin();
                        }

                    } else if (BroadcastActions.LOGOUT.equals(intent.getAction())) {
                        for (LoginStateListener receiver : loginListeners) {
                            receiver.onLogout();
                        }
                    } else if (BroadcastActions.TOKEN_EXPIRED.equals(intent.getAction())) {
                        for (LoginStateListener receiver : loginListeners) {
                            receiver.onTokenExpired();
                        }
                    }
                }

            };

            IntentFilter filter = new IntentFilter();
            filter.addAction(BroadcastActions.LOGIN);
            filter.addAction(BroadcastActions.LOGOUT);
            filter.addAction(BroadcastActions.TOKEN_EXPIRED);
            LocalBroadcastManager.getInstance(context).registerReceiver(loginReceiver, filter);
        }
        return this;
    }

    public BroadcastHelper registerPushReminder(final BroadcastHelper.PushReminderListener listener) {

        if (this.pushReminderReceiver == null) {

            this.pushReminderReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || listener == null) {
                        return;
                    }
                    // Matches PUSH_MSG_ACTION; the intent must be sent through
                    // LocalBroadcastManager to reach this receiver.
                    if ("PUSH_MSG".equals(intent.getAction())) {
                        listener.onPushReminder();
                    }

                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("PUSH_MSG");
            LocalBroadcastManager.getInstance(context).registerReceiver(pushReminderReceiver, filter);
        }

        return this;
    }

    /**
     * The passive flag travels as a boolean extra; the login receiver here never reads it.
     */
    public static void sendLoginBroadcast(Context context, boolean passive) {
        Log.d("LoginStateBroadcast", "sendLoginBroadCast:" + passive);
        Intent intent = new Intent();
        intent.setAction(BroadcastActions.LOGIN);
        intent.putExtra("passive", passive);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendLogoutBroadcast(Context context) {
        Log.d("LoginStateBroadcast", "sendLogoutBroadCast");
        sendBroadcast(context, BroadcastActions.LOGOUT);
    }

    public static void sendBroadcast(Context context, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Equivalent to sendBroadcast(context, TOKEN_EXPIRED); registerListener turns the resulting
     * onTokenExpired into onLoginInvalid.
     */
    public static void sendTokenExpiredBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction(BroadcastActions.TOKEN_EXPIRED);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 注册网络状态变化广播,包含wifi和移动网络.
     * 
     * @param listener 要监听的任务
     * @return this
     */
    public BroadcastHelper registerNetworkListener(final NetworkListener listener) {

        if (this.networkReceiver == null) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || listener == null) {
                        return;
                    }
                    // For CONNECTIVITY_CHANGE the system puts the NetworkInfo under the
                    // "networkInfo" extra; if that extra is absent, nothing is reported.
                    NetworkInfo ni = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                    if (ni != null) {
                        // Only CONNECTED and DISCONNECTED states of mobile or Wi-Fi networks are
                        // reported: Wi-Fi dropping gives (false, false) and mobile connecting
                        // gives (true, true), while other types or states such as CONNECTING are
                        // ignored.
                        if (ni.getState() == NetworkInfo.State.CONNECTED) {
                            if (ni.getType() == ConnectivityManager.TYPE_MOBILE){
                                listener.onNetworkChanged(true, true);
                            }else if(ni.getType() == ConnectivityManager.TYPE_WIFI){
                                listener.onNetworkChanged(true, false);
                            }
                            
                        } else if (ni.getState() == NetworkInfo.State.DISCONNECTED) {
                            if (ni.getType() == ConnectivityManager.TYPE_MOBILE){
                                listener.onNetworkChanged(false, true);
                            }else if(ni.getType() == ConnectivityManager.TYPE_WIFI){
                                listener.onNetworkChanged(false, false);
                            }
                        }
                    }
                }
            };
            // This receiver is registered on the context rather than LocalBroadcastManager because
            // connectivity changes are system broadcasts; a registration failure is only printed.
            try {
                IntentFilter upIntentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(networkReceiver, upIntentFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return this;
    }
    


    public interface NetworkListener{
        public void onNetworkChanged(boolean hasNetwork, boolean isMobile);
    }

    public interface PushReminderListener {
        public void onPushReminder();
    }

    public interface OnBroadcastListener {
        void onDataRefresh();

        void onNetworkChanged();

        void onLoginInvalid();
    }

    public interface LoginStateListener {
        public void onLogin();

        public void onLogout();

        public void onTokenExpired();
    }

}
