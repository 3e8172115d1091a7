/*
 * Performs the service request once the client is connected: accept sends a zza built from two
 * nulls and a callback that settles the given task completion source.
 */
package appset;

import android.os.RemoteException;

import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdRemoteCall implements RemoteCall {
    public final AppSetClient client;

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        ((AppSetGmsClient) client).getService().requestAppSetId(new zza(null, null), new TaskAppSetIdCallback(this.client, (TaskCompletionSource) completionSource));
    }

    public AppSetIdRemoteCall(AppSetClient client) {
        this.client = client;
    }
}
