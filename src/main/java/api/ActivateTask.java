/*
 * Keeps the request and callback until execute, which sends the request's code, type, deviceId and
 * deviceSummary through PaymentApi.active_key; the ActivateResponse or failure reaches the
 * callback after execute has returned.
 */
package api;

import request.ActivateRequest;
import responses.ActivateResponse;
import retrofit.Callback;
import vn.net.zalnenor.base.api.api.PaymentApi;

/** Sends an activation code for this device to the licence server. */
public class ActivateTask {
    private final ActivateRequest request;
    private final Callback<ActivateResponse> callback;

    public ActivateTask(ActivateRequest request, Callback<ActivateResponse> callback) {
        this.request = request;
        this.callback = callback;
    }

    public void execute() {
        ApiClient.create(PaymentApi.class).active_key(ApiClient.SECURITY_KEY, request.code, request.type, request.deviceId, request.deviceSummary, callback);
    }
}
