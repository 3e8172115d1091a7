/*
 * Binder interface through which the service delivers a Status and a zzc value to onResult.
 */
package appset;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

public interface AppSetIdCallback extends IInterface {
    void onResult(Status status, zzc receivable) throws RemoteException;
}
