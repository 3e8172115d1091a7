package appset;

import android.content.Context;
import android.os.Looper;

import apiinternal.ConnectedListener;
import apiinternal.ConnectionFailedListener;
import client.ClientConfig;

final class AppSetClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    /**
     * options is cast but never used. A non-null object of any other type throws
     * ClassCastException.
     */
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 b(Context context, Looper looper, ClientConfig clientSettings, Object options, ConnectedListener connectedListener, ConnectionFailedListener connectionFailedListener) {
        com.google.android.gms.common.api.a_2.d_2.c_2 apiOptions = (com.google.android.gms.common.api.a_2.d_2.c_2) options;
        return new AppSetGmsClient(context, looper, clientSettings, connectedListener, connectionFailedListener);
    }
}
