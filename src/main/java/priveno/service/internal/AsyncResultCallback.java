/*
 * Carries one Bundle result back to a caller over Binder. AsyncResultStub receives transaction 1,
 * reads a presence flag and an optional Bundle, and passes them to onResult. AsyncResultProxy
 * writes the same layout and transacts on a remote binder. IService.ServiceStub wraps each
 * incoming remote callback binder in this proxy, so the descriptor string and the flag-then-Bundle
 * order must match on both sides.
 */
package priveno.service.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface used to deliver the asynchronous Bundle result of an
 * IService request.
 */
public interface AsyncResultCallback extends IInterface {
	/**
	 * Receive an asynchronous result from the callee.
	 * @param result
	 */
	void onResult(Bundle result) throws RemoteException;
	/**
	 * Binder result receiver for one async call.
	 */
	public abstract class AsyncResultStub extends Binder implements AsyncResultCallback {

		/**
		 * Construct IAsyncResult Binder.
		 */
		public AsyncResultStub() {
			// Attaching the descriptor lets queryLocalInterface in the same process return this
			// object itself, so local callers skip the proxy and parceling.
			this.attachInterface(this, "priveno.service.binder.IAsyncResult");
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			case (1598968902): // INTERFACE_TRANSACTION
				reply.writeString("priveno.service.binder.IAsyncResult");
				return true;
			case 1: // onResult
				// Rejects parcels whose token does not match the descriptor that the proxy writes
				// with writeInterfaceToken.
				data.enforceInterface("priveno.service.binder.IAsyncResult");
				Bundle result0;
				// A leading int of 0 means the result was null; any other value means a Bundle
				// follows, matching the proxy's writes.
				if (data.readInt() != 0) {
					result0 = Bundle.CREATOR.createFromParcel(data);
				}
				else {
					result0 = null;
				}
				this.onResult(result0);
				reply.writeNoException();
				return true;
			};
			return super.onTransact(code, data, reply, flags);
		}

		final static class AsyncResultProxy implements AsyncResultCallback {

			public IBinder remote;

			public AsyncResultProxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public final IBinder asBinder() {
				return this.remote;
			}

			@Override
			public final void onResult(Bundle result) throws RemoteException {
				Parcel someData0 = Parcel.obtain();
				Parcel someData1 = Parcel.obtain();
				try {
					someData0.writeInterfaceToken("priveno.service.binder.IAsyncResult");
					if (result != null) {
						someData0.writeInt(1);
						result.writeToParcel(someData0, 0);
					}
					else {
						someData0.writeInt(0);
					}
					// Flags 0 make this a blocking call: it returns only after the remote onResult
					// finishes, and readException rethrows any exception reported by the stub.
					this.remote.transact(1, someData0, someData1, 0);
					someData1.readException();
				}
				finally {
					// Recycling in finally returns both parcels to the pool even when transact or
					// readException throws.
					someData1.recycle();
					someData0.recycle();
				}
			}
		}
	}
}
