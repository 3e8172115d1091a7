/*
 * Client-side Binder proxy base: createRequestParcel starts a parcel headed by the service
 * interface token, and transactAndReadException sends it synchronously and rethrows any exception
 * the service wrote back.
 */
package appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AbstractAppSetServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected AbstractAppSetServiceProxy(IBinder iBinder, String interfaceDescriptor) {
        binder = iBinder;
        descriptor = "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    protected final Parcel createRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends transaction 1 with flags 0 and recycles both parcels afterward, so callers must not
     * touch the request parcel once this returns or throws.
     */
    protected final void transactAndReadException(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(1, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }
}
