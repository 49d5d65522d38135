/*
 * Defines a Binder IPC contract of five calls and both of its ends. ServiceStub is the service
 * side: its onTransact reads each call's arguments from the incoming Parcel in a fixed order and
 * passes them to the abstract methods that an implementer supplies. ServiceProxy is the client
 * side: it writes the interface token and the arguments in the same order, sends the call by its
 * code and rethrows any exception carried in the reply. asInterface chooses between a local object
 * in the same process and a new proxy. The transaction codes and the read and write order must
 * match on both sides, or arguments land in the wrong parameters.
 */
package com.sobot.chat.socket.aidl;

public interface ISobotService extends android.os.IInterface {
	/**
	 * Local-side IPC implementation stub class.
	 */
	public abstract static class ServiceStub extends android.os.Binder
			implements ISobotService {
		/**
		 * Interface token that every proxy call writes first and that the stub checks with
		 * enforceInterface; queryLocalInterface also looks the local object up by it. Both
		 * processes must use the same string.
		 */
		private static final java.lang.String SERVICE_IDENTIFIER =
				"com.sobot.chat.socket.api.SobotIServiceAidl";

		/**
		 * Construct the stub at attach it to the interface.
		 */
		public ServiceStub() {
			// Registering under the token lets queryLocalInterface in this process return this
			// object directly, so same-process callers skip marshalling.
			this.attachInterface(this, SERVICE_IDENTIFIER);
		}

		/**
		 * Cast an IBinder object into an ISobotService interface,
		 * generating a proxy if needed.
		 */
		public static ISobotService asInterface(android.os.IBinder b) {
			android.os.IInterface proxy = null;
			if (b == null) {
				proxy = null;
			} else {
				// A null binder yields null. A local object that implements ISobotService is
				// returned as is. Anything else, such as a binder from another process, is wrapped
				// in a ServiceProxy that marshals every call.
				proxy = b.queryLocalInterface(SERVICE_IDENTIFIER);
				if (proxy == null || !(proxy instanceof ISobotService)) {
					proxy = new ServiceProxy(b);
				}
			}
			return (ISobotService)proxy;
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		/**
		 * Codes count up from FIRST_CALL_TRANSACTION, and the proxy and the stub share these
		 * constants, so both processes must agree on this numbering.
		 */
		static final int TRANSACTION_configure = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_connect = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_sendMessage = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_disconnect = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_isConnected = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
				throws android.os.RemoteException {
			switch (code) {
				// The Binder framework's descriptor query is answered with the token.
				case INTERFACE_TRANSACTION:
					reply.writeString(SERVICE_IDENTIFIER);
					return true;
				case TRANSACTION_configure:
					// A parcel whose token differs from SERVICE_IDENTIFIER makes enforceInterface
					// throw SecurityException, so the arguments are never read.
					data.enforceInterface(SERVICE_IDENTIFIER);
					// read params
					final int timePingInterval = data.readInt();
					final long timeExpire = data.readLong();
					// The boolean travels as an int. Any non-zero value reads as true, which
					// matches the proxy's 1 or 0.
					final boolean needAck = 0 != data.readInt();
					final float maxInflight = data.readFloat();
					final double maxDraw = data.readDouble();
					final String clientId = data.readString();
					// process
					this.configure(timePingInterval, timeExpire, needAck, maxInflight, maxDraw, clientId);
					// return
					reply.writeNoException();
					// Returning true marks the code as handled. The empty exception header written
					// just above lets the proxy's readException pass.
					return true;
				case TRANSACTION_connect:
					data.enforceInterface(SERVICE_IDENTIFIER);
					// read params
					final java.lang.String uri = data.readString();
					final java.lang.String token = data.readString();
					final java.lang.String id = data.readString();
					// The read order of uri, token, id and then protocol must mirror the proxy's
					// writes.
					final int protocol = data.readInt();
					// process
					this.connect(uri, token, id, protocol);
					// return
					reply.writeNoException();
					return true;
				case TRANSACTION_sendMessage:
					data.enforceInterface(SERVICE_IDENTIFIER);
					// read params
					final java.lang.String to = data.readString();
					// process
					this.sendMessage(to);
					// return
					reply.writeNoException();
					return true;
				case TRANSACTION_disconnect:
					data.enforceInterface(SERVICE_IDENTIFIER);
					// process
					this.disconnect();
					// return
					reply.writeNoException();
					return true;
				case TRANSACTION_isConnected:
					data.enforceInterface(SERVICE_IDENTIFIER);
					// process
					final boolean result = this.isConnected();
					// return
					reply.writeNoException();
					// The result follows the exception header, which is the order the proxy reads
					// them in.
					reply.writeInt(result ? 1 : 0);
					return true;
			}
			// Codes not listed here fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Client-side implementation around a remote binder. Each call takes two parcels from the
		 * pool, writes the token and arguments, makes a blocking call and recycles both parcels in
		 * finally, even when the call throws.
		 */
		private static class ServiceProxy implements ISobotService {
			private android.os.IBinder remote;

			ServiceProxy(android.os.IBinder remote) {
				this.remote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return remote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return SERVICE_IDENTIFIER;
			}

			@Override 
			public void configure(
					int timePingInterval,
					long timeExpire,
					boolean needAck,
					float maxInflight,
					double maxDraw,
					java.lang.String clientId
			) throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					// The token goes first so that enforceInterface on the stub side can match it
					// before any argument is read.
					data.writeInterfaceToken(SERVICE_IDENTIFIER);
					// write params
					data.writeInt(timePingInterval);
					data.writeLong(timeExpire);
					data.writeInt(needAck ? 1 : 0);
					data.writeFloat(maxInflight);
					data.writeDouble(maxDraw);
					data.writeString(clientId);
					// Flags of 0 make this a two-way call, so the calling thread waits until the
					// stub's onTransact returns.
					this.remote.transact(TRANSACTION_configure, data, reply, 0);
					// Rethrows any exception the service recorded in the reply. When the header is
					// empty it returns normally.
					reply.readException();
					// return
					return;
				}
				finally {
					// Recycling in finally returns the parcels to the pool even if transact or
					// readException throws.
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void connect(
					java.lang.String uri, 
					java.lang.String token, 
					java.lang.String id, 
					int protocol
			) throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					data.writeInterfaceToken(SERVICE_IDENTIFIER);
					// write params
					data.writeString(uri);
					data.writeString(token);
					data.writeString(id);
					data.writeInt(protocol);
					this.remote.transact(TRANSACTION_connect, data, reply, 0);
					reply.readException();
					// return
					return;
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void sendMessage(
					java.lang.String to 
			) throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					data.writeInterfaceToken(SERVICE_IDENTIFIER);
					// write params
					data.writeString(to);
					this.remote.transact(TRANSACTION_sendMessage, data, reply, 0);
					reply.readException();
					// return
					return;
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void disconnect(
			) throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					data.writeInterfaceToken(SERVICE_IDENTIFIER);
					// write params
					this.remote.transact(TRANSACTION_disconnect, data, reply, 0);
					reply.readException();
					// return
					return;
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public boolean isConnected(
			) throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					data.writeInterfaceToken(SERVICE_IDENTIFIER);
					// write params
					this.remote.transact(TRANSACTION_isConnected, data, reply, 0);
					reply.readException();
					// return
					final boolean result = (0 != reply.readInt());
					return result;
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

		}
	}

	public void configure(
			int timePingInterval,
			long timeExpire,
			boolean needAck,
			float maxInflight,
			double maxDraw,
			java.lang.String clientId
	) throws android.os.RemoteException;

	public void connect(
			java.lang.String uri,
			java.lang.String token,
			java.lang.String id,
			int protocol
	) throws android.os.RemoteException;

	public void sendMessage(
			java.lang.String to
	) throws android.os.RemoteException;

	public void disconnect(
	) throws android.os.RemoteException;

	public boolean isConnected(
	) throws android.os.RemoteException;

}
