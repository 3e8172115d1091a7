/*
 * Typed proxy for the app set service: requestAppSetId writes the interface token, the request
 * parcelable and then the callback binder, and sends them as one transaction.
 */
package appset;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.zza;

public final class AppSetServiceProxy extends AbstractAppSetServiceProxy {
    AppSetServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void requestAppSetId(zza request, AppSetIdCallback callback) throws RemoteException {
        Parcel data = createRequestParcel();
        ParcelHelper.writeParcelable(data, request);
        ParcelHelper.writeBinder(data, callback);
        transactAndReadException(1, data);
    }
}
