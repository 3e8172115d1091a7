package appset;

import android.content.Context;

import appsetid.AppSetIdResult;
import appsetid.AppSetIdSource;
import tasks.ResultTask;
import tasks.ResultTasks;

/**
 * Asks the service client first, and switches to ProStatus for the listed failure codes.
 */
public final class AppSetIdProvider implements AppSetIdSource {
    private final AppSetIdSource appSetClient;
    private final AppSetIdSource fallbackClient;

    public AppSetIdProvider(Context context) {
        com.google.android.gms.common.b_2 availability = com.google.android.gms.common.b_2.f();
        appSetClient = new AppSetClient(context, availability);
        fallbackClient = ProStatus.getInstance(context);
    }

    @Override
    public final ResultTask<AppSetIdResult> fetchAppSetId() {
        return appSetClient.fetchAppSetId().continueWithTask(task -> {
            // Success and cancellation pass through untouched. Only failures are examined.
            if (task.isSuccessful() || task.isCanceled()) {
                return task;
            }

            // Some service status codes switch to the fallback source, others become readable errors.
            Exception exception = task.getException();
            if (exception instanceof com.google.android.gms.common.api.b_2) {
                int statusCode = ((com.google.android.gms.common.api.b_2) exception).getStatusCode();
                // This includes the 17 that AppSetClient produces itself. Codes 43000 and 15
                // become plain Exceptions with readable messages, which drops the status code. Any
                // other failure is returned as it is.
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 ||
                        statusCode == 17) {
                    return fallbackClient.fetchAppSetId();
                } else if (statusCode == 43000) {
                    return ResultTasks.forException(new Exception(
                            "Failed to get app set ID due to an internal error. Please try again later."));
                } else if (statusCode == 15) {
                    return ResultTasks.forException(new Exception(
                            "The operation to get app set ID timed out. Please try again later."));
                }
            }

            return task;
        });
    }
}
