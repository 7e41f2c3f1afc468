/*
 * Client-side base for Binder proxies, holding the remote binder, its interface descriptor and an
 * int kind. Callers get a parcel from obtainRequest, write their arguments into it, then pass it
 * to transact, which sends it and returns the reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// ─── Proxy classes (client side) ───────────────────────────────────────────

public abstract class BaseProxy implements IInterface {
    public final int kind;
    public final IBinder binder;
    public final String descriptor;

    public BaseProxy(IBinder binder, String descriptor, int kind) {
        this.kind       = kind;
        this.binder     = binder;
        this.descriptor = descriptor;
    }

    @Override public final IBinder asBinder() { return binder; }

    /**
     * The interface token is written before any argument so the receiving side can check the
     * request is meant for this descriptor.
     */
    public Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * The request parcel is recycled here on every path, so callers must not touch it afterwards.
     * The reply belongs to the caller, who reads and recycles it. On a RuntimeException, including
     * one rethrown by readException, the reply is recycled before the exception propagates.
     */
    public Parcel transact(Parcel data, int txCode) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(txCode, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
