package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of the callback Binder. Calls are checked against the interface token, then
 * handed to onTransactInternal for subclasses.
 */
public class AppSetIdCallbackStub extends Binder implements IInterface {
    protected AppSetIdCallbackStub(String interfaceDescriptor) {
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Calls up to the last user transaction code must carry the
        // token. Higher codes are Binder system calls and go to super first.
        if (code <= IBinder.LAST_CALL_TRANSACTION) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, parcel, parcel2, flags)) {
            return true;
        }
        return onTransactInternal(code, parcel, parcel2, flags);
    }

    protected boolean onTransactInternal(int transactionCode, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        throw null;
    }
}
