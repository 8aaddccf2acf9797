/*
 * Defines the Binder contract between internal services and their clients: handshake sends a
 * service binder and a key string and gets a string back, callAsync sends a command Bundle plus a
 * result callback, and call returns a Bundle directly. ServiceStub decodes transaction codes 1 to
 * 3 into the abstract methods. ServiceProxy encodes the same fields in the same order on the
 * caller's side. asInterface chooses between the local object and a proxy, so each parcel layout
 * must stay identical in stub and proxy.
 */
package priveno.service.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface between internal services and clients.
 */
public interface IService extends IInterface {
	/**
	 * Initiate handshake procedure with service.
	 * 
	 * @param other
	 * @param publicKeyString
	 * @throws RemoteException
	 */
	String handshake(IService other, String publicKeyString) throws RemoteException;
	/**
	 * Invoke command to service.
	 * 
	 * @param cmd
	 * @param param
	 */
	void callAsync(String cmd, Bundle param, AsyncResultCallback reply) throws RemoteException;
	/**
	 * Invoke command to service. (Synchronized)
	 * 
	 * @param cmd
	 * @param data
	 */
	Bundle call(String cmd, Bundle data) throws RemoteException;
	/**
	 * Stub implementation dispatching AIDL transactions to abstract methods.
	 */
	public abstract class ServiceStub extends Binder implements IService {
		/**
		 * Construct IService stub.
		 */
		public ServiceStub() {
			this.attachInterface(this, "priveno.service.binder.IService");
		}

		/**
		 * Cast an IBinder to IService.
		 * 
		 * @param binder
		 * @return Return the interface if binder is embedded in current process. Otherwise return a proxy implementation.
		 */
		public static IService asInterface(IBinder binder) {
			// A null binder yields a null interface rather than a proxy.
			if (binder == null) {
				return null;
			}
			// This returns an object only when the binder lives in this process and carries the
			// descriptor attached in the constructor; calls on it then run directly, without
			// parcels.
			IInterface iinterface = binder.queryLocalInterface("priveno.service.binder.IService");
			if ((iinterface != null) && (iinterface instanceof IService)) {
				return (IService) iinterface;
			}
			return new IService.ServiceStub.ServiceProxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case (1598968902): // INTERFACE_TRANSACTION
				reply.writeString("priveno.service.binder.IService");
				return true;
			case 1: // handshake
				data.enforceInterface("priveno.service.binder.IService");
				// Java evaluates the arguments left to right, so the binder is read before the
				// string, matching the proxy's write order.
				String result = this.handshake(asInterface(data.readStrongBinder()), data.readString());
				reply.writeNoException();
				reply.writeString(result);
				return true;
			case 2: // callAsync
				data.enforceInterface("priveno.service.binder.IService");
				String cmd0 = data.readString();
				Bundle param0;
				if (data.readInt() != 0) {
					param0 = Bundle.CREATOR.createFromParcel(data);
				}
				else {
					param0 = null;
				}
				AsyncResultCallback asyncResult0;
				// The callback binder comes after the Bundle. A local callback is used as is, a
				// remote one is wrapped in AsyncResultProxy, and a missing binder gives a null
				// callback.
				IBinder binder0 = data.readStrongBinder();
				if (binder0 != null) {
					IInterface iinterface0 = binder0.queryLocalInterface("priveno.service.binder.IAsyncResult");
					if ((iinterface0 != null) && (iinterface0 instanceof AsyncResultCallback)) {
						asyncResult0 = (AsyncResultCallback) iinterface0;
					} else {
						asyncResult0 = new AsyncResultCallback.AsyncResultStub.AsyncResultProxy(binder0);
					}
				} else {
					asyncResult0 = null;
				}
				// The reply carries only the no-exception marker; any result reaches the caller
				// later through the callback.
				this.callAsync(cmd0, param0, asyncResult0);
				reply.writeNoException();
				return true;
			case 3: // call
				data.enforceInterface("priveno.service.binder.IService");
				String cmd1 = data.readString();
				Bundle param1;
				if (data.readInt() != 0) {
					param1 = Bundle.CREATOR.createFromParcel(data);
				}
				else {
					param1 = null;
				}
				Bundle result1 = this.call(cmd1, param1);
				reply.writeNoException();
				// A null result is sent as int 0 with no Bundle; the proxy reads the same flag
				// before it tries to create a Bundle.
				if (result1 != null) {
					reply.writeInt(1);
					result1.writeToParcel(reply, 1);
				}
				else {
					reply.writeInt(0);
				}
				return true;
			};
			// Codes other than 1, 2, 3 and the descriptor query go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private final static class ServiceProxy implements IService {

			public IBinder remote;

			public ServiceProxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public final Bundle call(String cmd, Bundle param) throws RemoteException {
				Parcel someData0 = Parcel.obtain();
				Parcel someData1 = Parcel.obtain();
				try {
					someData0.writeInterfaceToken("priveno.service.binder.IService");
					someData0.writeString(cmd);
					if (param != null) {
						someData0.writeInt(1);
						param.writeToParcel(someData0, 0);
					}
					else {
						someData0.writeInt(0);
					}
					// Code 3 selects the stub's call case; the fields are written as token,
					// command, presence flag, then Bundle.
					this.remote.transact(3, someData0, someData1, 0);
					someData1.readException();
					Bundle data1;
					if (someData1.readInt() != 0) {
						data1 = Bundle.CREATOR.createFromParcel(someData1);
					}
					else {
						data1 = null;
					}
					return data1;
				}
				finally {
					someData1.recycle();
					someData0.recycle();
				}
			}

			@Override
			public final String handshake(IService other, String publicKeyString) throws RemoteException {
				Parcel someData0 = Parcel.obtain();
				Parcel someData1 = Parcel.obtain();
				try {
					someData0.writeInterfaceToken("priveno.service.binder.IService");
					// A null peer is sent as a null binder, which the stub's asInterface turns
					// back into null.
					someData0.writeStrongBinder(other != null ? other.asBinder() : null);
					someData0.writeString(publicKeyString);
					this.remote.transact(1, someData0, someData1, 0);
					someData1.readException();
					return someData1.readString();
				}
				finally {
					someData1.recycle();
					someData0.recycle();
				}
			}

			@Override
			public final void callAsync(String cmd, Bundle param, AsyncResultCallback reply) throws RemoteException {
				Parcel someData0 = Parcel.obtain();
				Parcel someData1 = Parcel.obtain();
				try {
					someData0.writeInterfaceToken("priveno.service.binder.IService");
					someData0.writeString(cmd);
					if (param != null) {
						someData0.writeInt(1);
						param.writeToParcel(someData0, 0);
					}
					else {
						someData0.writeInt(0);
					}
					someData0.writeStrongBinder(reply != null ? reply.asBinder() : null);
					// Even the async call blocks until the callee's callAsync returns; only the
					// Bundle result arrives later, through the callback binder.
					this.remote.transact(2, someData0, someData1, 0);
					someData1.readException();
				}
				finally {
					someData1.recycle();
					someData0.recycle();
				}
			}

			@Override
			public final IBinder asBinder() {
				// Returning the remote binder means a proxy passed as an argument to another call
				// is sent as the underlying service binder.
				return this.remote;
			}
		}
	}
}
