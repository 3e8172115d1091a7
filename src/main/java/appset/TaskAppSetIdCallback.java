package appset;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

import apiinternal.TaskResults;
import appsetid.AppSetIdResult;
import tasks.ResultTaskSource;

final class TaskAppSetIdCallback extends AbstractAppSetIdCallback {
    final ResultTaskSource callback;

    TaskAppSetIdCallback(AppSetClient apiClient, ResultTaskSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status, zzc appSetId) {
        AppSetIdResult result = null;
        if (appSetId != null) {
            result = new AppSetIdResult(appSetId.B0(), appSetId.h0());
        }
        TaskResults.complete(status, result,
                this.callback);
    }
}
