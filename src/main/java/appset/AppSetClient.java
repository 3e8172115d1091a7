package appset;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import appsetid.AppSetFeatures;
import appsetid.AppSetIdResult;
import appsetid.AppSetIdSource;
import tasks.ResultTask;
import tasks.ResultTasks;

/**
 * The key, factory and API object are static, so every instance shares them.
 */
public final class AppSetClient extends com.google.android.gms.common.api.e_2<com.google.android.gms.common.api.a_2.d_2.c_2> implements AppSetIdSource {
    private static final com.google.android.gms.common.api.a_2.g_2<AppSetGmsClient> clientKey = new com.google.android.gms.common.api.a_2.g_2<>();
    private static final com.google.android.gms.common.api.a_2.a_3<AppSetGmsClient, com.google.android.gms.common.api.a_2.d_2.c_2> clientFactory = new AppSetClientFactory();
    private static final com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.c_2> appSetApi = new com.google.android.gms.common.api.a_2<>("AppSet.API", clientFactory, clientKey);

    private final Context context;
    private final com.google.android.gms.common.b_2 availability;

    AppSetClient(Context context, com.google.android.gms.common.b_2 availability) {
        super(context, appSetApi, com.google.android.gms.common.api.a_2.d_2.b, com.google.android.gms.common.api.e_2.a_2.c);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final ResultTask<AppSetIdResult> fetchAppSetId() {
        // The remote call is made only when availability.h returns 0. Otherwise the task fails at
        // once with status 17, which AppSetIdProvider routes to its fallback.
        if (this.availability.h(this.context, 212800000) == 0) {
            return e(com.google.android.gms.common.api.internal.c_2.a().d(AppSetFeatures.REQUIRED).b(new AppSetIdRemoteCall(this)).c(false).e(27601).a());
        }
        return ResultTasks.forException(new com.google.android.gms.common.api.b_2(new Status(17)));
    }
}
