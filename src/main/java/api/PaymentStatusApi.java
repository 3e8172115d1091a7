/*
 * Keeps the request and callback until execute, which sends the request's appId and appVersion
 * with the fixed OS type to payment_status; the PaymentResponse or failure is delivered through
 * the callback asynchronously.
 */
package api;

import request.PaymentStatusRequest;
import responses.PaymentResponse;
import retrofit.Callback;
import vn.net.zalnenor.base.api.api.PaymentApi;

/** Asks the backend whether payment is possible for this app and version (Android: type_os 1). */
public class PaymentStatusApi {
    private final PaymentStatusRequest request;
    private final Callback<PaymentResponse> callback;

    public PaymentStatusApi(PaymentStatusRequest request, Callback<PaymentResponse> callback) {
        this.request = request;
        this.callback = callback;
    }

    public void execute() {
        ApiClient.create(PaymentApi.class).payment_status(ApiClient.SECURITY_KEY, request.appId, request.appVersion, 1, callback);
    }
}
