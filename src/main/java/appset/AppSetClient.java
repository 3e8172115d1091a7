/*
 * Entry point for the remote app set ID lookup: it registers the AppSet API with a client key and
 * factory, and getAppSetIdInfo runs AppSetIdRemoteCall through GoogleApi's read path once Play
 * services is available. The result arrives through the task that the call's completion source
 * settles.
 */
package appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetClient extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {
    /**
     * The key, factory and Api are static, so every AppSetClient uses the same API definition and
     * gets its connection object from AppSetClientFactory.
     */
    private static final Api.ClientKey<AppSetGmsClient> clientKey = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder<AppSetGmsClient, Api.ApiOptions.NoOptions> clientFactory = new AppSetClientFactory();
    private static final Api<Api.ApiOptions.NoOptions> appSetApi = new Api<>("AppSet.API", clientFactory, clientKey);

    private final Context context;
    private final GoogleApiAvailabilityLight availability;

    AppSetClient(Context context, GoogleApiAvailabilityLight availability) {
        super(context, appSetApi, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // The remote call is made only when isGooglePlayServicesAvailable returns 0. Otherwise the task fails at
        // once with status 17, which AppSetIdProvider routes to its fallback.
        if (this.availability.isGooglePlayServicesAvailable(this.context, 212800000) == ConnectionResult.SUCCESS) {
            // The call declares the zze.zzb features, does not try to resolve missing ones on its
            // own, and carries method key 27601; doRead hands it to the connected AppSetGmsClient.
            return doRead(TaskApiCall.<AppSetGmsClient, AppSetIdInfo>builder().setFeatures(zze.zzb).run(new AppSetIdRemoteCall(this)).setAutoResolveMissingFeatures(false).setMethodKey(27601).build());
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
