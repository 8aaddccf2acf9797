/*
 * Binder interface for the single call the service makes back into a client, songInfoChange with a
 * string. It mirrors IRemoteAIDL: Stub receives and dispatches transactions, CallbackProxy
 * marshals the call, and asInterface chooses between the local object and a proxy.
 */
package com.dalranix.audioplayer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteAIDLCallback extends IInterface {
    abstract class Stub extends Binder implements IRemoteAIDLCallback {
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IRemoteAIDLCallback interface, generating
         * a proxy if needed.
         */
        public static IRemoteAIDLCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Returns the object itself when it was created in this process, found through the
            // descriptor attached in the Stub constructor; otherwise calls go through a
            // CallbackProxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IRemoteAIDLCallback))) {
                return ((IRemoteAIDLCallback) iin);
            }
            return new CallbackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_songInfoChange: {
                    // Rejects a Parcel whose interface token differs from DESCRIPTOR before
                    // reading the string the proxy wrote.
                    data.enforceInterface(DESCRIPTOR);
                    String arg0 = data.readString();
                    this.songInfoChange(arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final String DESCRIPTOR = "com.dalranix.audioplayer.IRemoteAIDLCallback";

        /**
         * Must equal the code CallbackProxy sends: FIRST_CALL_TRANSACTION plus zero.
         */
        static final int TRANSACTION_songInfoChange = (IBinder.FIRST_CALL_TRANSACTION+0);

        /**
         * 为IRemoteAIDLCallback提供代理类
         */
        private static class CallbackProxy implements IRemoteAIDLCallback{
            private IBinder mRemote;

            CallbackProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void songInfoChange(String info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(info);
                    // Flags of 0 make this a synchronous call: the caller waits until the client's
                    // songInfoChange returns, and readException rethrows any exception the client
                    // reported.
                    mRemote.transact(Stub.TRANSACTION_songInfoChange, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycling in finally returns both pooled Parcels even when transact throws,
                    // for example a RemoteException after the client process has died.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void songInfoChange(String info)throws RemoteException;
}
