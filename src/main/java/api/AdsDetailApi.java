/*
 * Keeps an ad id and a callback until execute, which calls ads_unit_details on a fresh AdsApi
 * client; the AdsUnitDetails or failure arrives through the callback, not as a return value.
 */
package api;

import request.AdsDetailRequest;
import responses.AdsUnitDetails;
import retrofit.Callback;
import vn.net.zalnenor.base.api.api.AdsApi;

/** Loads the page of one partner ad unit. */
public class AdsDetailApi {
    private final AdsDetailRequest request;
    private final Callback<AdsUnitDetails> callback;

    public AdsDetailApi(AdsDetailRequest request, Callback<AdsUnitDetails> callback) {
        this.request = request;
        this.callback = callback;
    }

    public void execute() {
        ApiClient.create(AdsApi.class).ads_unit_details(ApiClient.SECURITY_KEY, request.adsId, callback);
    }
}
