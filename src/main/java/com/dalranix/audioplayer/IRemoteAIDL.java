/*
 * Binder interface for the player: Stub is the service side and RemoteProxy the client side of
 * four calls. asInterface gives callers either the local Stub itself or a proxy that marshals each
 * call into a Parcel, sends it with a transaction code and reads the reply. onTransact on the
 * receiving Stub unmarshals by the same code and argument order and calls the implementation.
 * updatePlayerInfo carries an IRemoteAIDLCallback binder so the service can call the client back.
 */
package com.dalranix.audioplayer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dalranix.audioplayer.aidlStructure.MusicMenu;

import java.util.List;

/**
 * 播放器的遠端介面，繼承IInterface。
 * 客户端可透過以下方式取得實例：
 *
 * <code>
 * IRemoteAIDL remote = IRemoteAIDL.Stub.asInterface(service);
 * </code>
 */
public interface IRemoteAIDL extends IInterface {
    //继承Binder并实现他自己的接口
    abstract class Stub extends Binder implements IRemoteAIDL {
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface find
            // this object when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IRemoteAIDL interface, generating
         * a proxy if needed.
         */
        public static IRemoteAIDL asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A local interface means the binder lives in this process, so calls go straight to it
            // without Parcel marshalling; otherwise a RemoteProxy wraps the binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IRemoteAIDL))) {
                return ((IRemoteAIDL) iin);
            }
            return new RemoteProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's interface query with the descriptor so a peer can
                    // check which interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_add: {
                    // Each call case first checks the interface token the proxy wrote with
                    // writeInterfaceToken, then reads arguments in exactly the order the proxy
                    // wrote them; reordering either side shifts every value read.
                    data.enforceInterface(DESCRIPTOR);
                    int arg0 = data.readInt();
                    int arg1 = data.readInt();
                    // The add code maps to someOperate; its int result goes after writeNoException
                    // so the proxy's readException finds no exception before its readInt.
                    int result = this.someOperate(arg0, arg1);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_play: {
                    data.enforceInterface(DESCRIPTOR);
                    int arg0 = data.readInt();
                    this.playControl(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getMusicMenuListInfo:{
                    data.enforceInterface(DESCRIPTOR);
                    List<MusicMenu> mResult = this.getMusicMenuListInfo();
                    reply.writeNoException();
                    // Paired with createTypedArrayList(MusicMenu.CREATOR) in the proxy; changing
                    // how the list is written requires changing that read.
                    reply.writeTypedList(mResult);
                    return true;
                }
                case TRANSACTION_updatePlayerInfo:{
                    data.enforceInterface(DESCRIPTOR);
                    IRemoteAIDLCallback _arg0;
                    // A null callback arrives as a null binder and asInterface returns null, so
                    // updatePlayerInfo(null) is called; a callback from another process arrives as
                    // a CallbackProxy.
                    _arg0 = IRemoteAIDLCallback.Stub.asInterface(data.readStrongBinder());
                    this.updatePlayerInfo(_arg0);
                    // No reply is written because the proxy sends this call one-way with a null
                    // reply Parcel.
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static final String DESCRIPTOR = "com.dalranix.audioplayer.IRemoteAIDL";

        /**
         * Codes must match between Stub and RemoteProxy: add is FIRST_CALL_TRANSACTION, play +1,
         * menu list +2, player info +3.
         */
        static final int TRANSACTION_add = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_play = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getMusicMenuListInfo = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_updatePlayerInfo = (IBinder.FIRST_CALL_TRANSACTION + 3);

        /**
         * 为IRemoteAIDL提供代理类
         */
        private static class RemoteProxy implements IRemoteAIDL {
            private IBinder mRemote;

            RemoteProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int someOperate(int a, int b) throws android.os.RemoteException {
                // Both Parcels come from the pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(a);
                    _data.writeInt(b);
                    mRemote.transact(Stub.TRANSACTION_add, _data, _reply, 0);
                    // Rethrows an exception the service reported, before any result is read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return (_result);
            }

            @Override
            public void playControl(int cmd) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cmd);
                    mRemote.transact(Stub.TRANSACTION_play, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<MusicMenu> getMusicMenuListInfo() throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<MusicMenu> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMusicMenuListInfo, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(MusicMenu.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void updatePlayerInfo(IRemoteAIDLCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    // FLAG_ONEWAY makes transact return without waiting for the service, so there
                    // is no reply to read and no exception to rethrow.
                    mRemote.transact(Stub.TRANSACTION_updatePlayerInfo, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    int someOperate(int a, int b) throws android.os.RemoteException;
    void playControl(int cmd)throws android.os.RemoteException;
    List<MusicMenu> getMusicMenuListInfo()throws android.os.RemoteException;
    void updatePlayerInfo(IRemoteAIDLCallback callback)throws android.os.RemoteException;
}
