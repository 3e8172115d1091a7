/*
 * Wraps the Play services lookup with a fallback: getAppSetIdInfo first asks AppSetClient, then
 * inspects a failed task's ApiException code to either retry through the ProStatus source, replace
 * the failure with a readable error, or return it unchanged.
 */
package appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdProvider implements AppSetIdClient {
    private final AppSetIdClient appSetClient;
    private final AppSetIdClient fallbackClient;

    public AppSetIdProvider(Context context) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        appSetClient = new AppSetClient(context, availability);
        fallbackClient = ProStatus.getInstance(context);
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        return appSetClient.getAppSetIdInfo().continueWithTask(task -> {
            // Success and cancellation pass through as is; only failures are examined.
            if (task.isSuccessful() || task.isCanceled()) {
                return task;
            }

            // Some service status codes switch to the fallback source, others become readable errors.
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).getStatusCode();
                // Example: code 17, set by AppSetClient when Play services is unavailable, leads
                // to the fallback source, while code 43000 becomes the internal error message.
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 ||
                        statusCode == CommonStatusCodes.API_NOT_CONNECTED) {
                    return fallbackClient.getAppSetIdInfo();
                } else if (statusCode == 43000) {
                    return Tasks.forException(new Exception(
                            "Failed to get app set ID due to an internal error. Please try again later."));
                } else if (statusCode == CommonStatusCodes.TIMEOUT) {
                    return Tasks.forException(new Exception(
                            "The operation to get app set ID timed out. Please try again later."));
                }
            }

            // Failures that are not ApiException, or that carry any other code such as 8, keep
            // their original exception.
            return task;
        });
    }
}
