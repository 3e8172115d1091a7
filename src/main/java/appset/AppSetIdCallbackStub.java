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
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // 16777215 is 0xFFFFFF, the last user transaction code, and such calls must carry the
        // token. Higher codes are Binder system calls and go to super first.
        if (i <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        }
        return onTransactInternal(i, parcel, parcel2, i2);
    }

    protected boolean onTransactInternal(int transactionCode, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        throw null;
    }
}
