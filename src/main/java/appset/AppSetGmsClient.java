/*
 * A Play services client that GmsClient drives. It binds through the start action, checks the
 * binder against the interface descriptor, and wraps the returned binder in AppSetServiceProxy for
 * service calls. Connection events go to the listeners passed to the constructor, on the given
 * looper.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.appset.zze;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Connection to the App Set service of Play services (service id 300), bound through the
 * service's start action.
 */
final class AppSetGmsClient extends GmsClient<AppSetServiceProxy> {
    AppSetGmsClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 300, clientSettings, connectedListener, connectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        // GmsClient compares this with the installed Play services version before it connects.
        return 212800000;
    }

    @Override
    protected final AppSetServiceProxy createServiceInterface(IBinder iBinder) {
        // A null binder gives a null proxy rather than a wrapper around nothing.
        return iBinder == null ? null : new AppSetServiceProxy(iBinder);
    }

    @Override
    protected final String getServiceDescriptor() {
        // Must match the descriptor the service side declares, or the binder is rejected.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    protected final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return zze.zzb;
    }
}
