/*
 * Receives the service's reply on the callback binder: transaction 1 is unpacked into a Status and
 * a zzc value and handed to onResult, which subclasses implement.
 */
package appset;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

public abstract class AbstractAppSetIdCallback extends AppSetIdCallbackStub implements AppSetIdCallback {

    public AbstractAppSetIdCallback() {
        super("com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    protected final boolean onTransactInternal(int transactionCode, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        if (transactionCode == 1) {
            // Status is read first, then the zzc value, so the sender must write them in this
            // order.
            Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
            zzc info = ParcelHelper.readParcelable(parcel, zzc.CREATOR);
            onResult(status, info);
            return true;
        }
        return false;
    }
}
