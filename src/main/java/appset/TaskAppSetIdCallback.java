/*
 * Bridges the Binder callback to a Task: onResult turns the received zzc into an AppSetIdInfo and
 * lets TaskUtil set the result or an ApiException from the status.
 */
package appset;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class TaskAppSetIdCallback extends AbstractAppSetIdCallback {
    final TaskCompletionSource callback;

    TaskAppSetIdCallback(AppSetClient apiClient, TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status, zzc appSetId) {
        AppSetIdInfo result = null;
        // A null zzc leaves the result null; success or failure of the task follows the status
        // alone.
        if (appSetId != null) {
            result = new AppSetIdInfo(appSetId.zzb(), appSetId.zza());
        }
        TaskUtil.setResultOrApiException(status, result,
                this.callback);
    }
}
