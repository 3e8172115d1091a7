/*
 * Supplies the Api with its connection object: for each build request it creates an
 * AppSetGmsClient from the given context, looper, settings and listeners, with options of the
 * NoOptions type.
 */
package appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

final class AppSetClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
        Api.ApiOptions.NoOptions apiOptions = (Api.ApiOptions.NoOptions) options;
        return new AppSetGmsClient(context, looper, clientSettings, connectedListener, connectionFailedListener);
    }
}
