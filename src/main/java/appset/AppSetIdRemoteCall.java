package appset;

import android.os.RemoteException;

import com.google.android.gms.appset.zza;

import apiinternal.ServiceCall;
import tasks.ResultTaskSource;

public final class AppSetIdRemoteCall implements ServiceCall {
    public final AppSetClient client;

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        ((AppSetServiceProxy) ((AppSetGmsClient) client).D()).requestAppSetId(new zza(null, null), new TaskAppSetIdCallback(this.client, (ResultTaskSource) completionSource));
    }

    public AppSetIdRemoteCall(AppSetClient client) {
        this.client = client;
    }
}
