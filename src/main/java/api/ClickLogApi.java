/*
 * Keeps the request and callback until execute, which sends the request's adsId and action to
 * ads_interaction; execute returns at once, and the AdsInteractionResponse reaches the callback
 * later.
 */
package api;

import request.ClickLogRequest;
import responses.AdsInteractionResponse;
import retrofit.Callback;
import vn.net.zalnenor.base.api.api.AdsApi;

/** Logs a tap on a partner ad unit or one of its contacts. */
public class ClickLogApi {
    private final ClickLogRequest request;
    private final Callback<AdsInteractionResponse> callback;

    public ClickLogApi(ClickLogRequest request, Callback<AdsInteractionResponse> callback) {
        this.request = request;
        this.callback = callback;
    }

    public void execute() {
        ApiClient.create(AdsApi.class).ads_interaction(ApiClient.SECURITY_KEY, request.adsId, request.action, callback);
    }
}
