/*
 * Adapts Android's ServiceConnection to ServiceBoundCallback. When the service binds, the raw
 * binder is turned into an ISobotService through asInterface and handed to the listener.
 */
package com.sobot.chat.socket.channel;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.sobot.chat.socket.aidl.ISobotService;
import com.sobot.chat.socket.aidl.ServiceBoundCallback;

public class BoundServiceConnection implements ServiceConnection {

	private ServiceBoundCallback listener;
	private ISobotService service;

	public BoundServiceConnection(ServiceBoundCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onServiceConnected(ComponentName componentName, IBinder binder) {
		// The converted handle is kept in this object even when no listener was given. The
		// listener is only called when it is non-null.
		this.service = ISobotService.ServiceStub.asInterface(binder);
		if (this.listener != null) {
			this.listener.onBound(this.service);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName componentName) {
	}

}
