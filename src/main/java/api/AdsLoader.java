/*
 * Keeps a category request and callback until execute, which passes only categoryId from the
 * request to ads_get_units; the resulting AdsUnit list or failure is delivered to the callback,
 * not returned.
 */
package api;

import java.util.List;

import models.AdsUnit;
import request.AdsRequest;
import retrofit.Callback;
import vn.net.zalnenor.base.api.api.AdsApi;

/** Lists the partner ad units of a category (0 = all) for this app (app_id 1). */
public class AdsLoader {
    private final AdsRequest request;
    private final Callback<List<AdsUnit>> callback;

    public AdsLoader(AdsRequest request, Callback<List<AdsUnit>> callback) {
        this.request = request;
        this.callback = callback;
    }

    public void execute() {
        ApiClient.create(AdsApi.class).ads_get_units(ApiClient.SECURITY_KEY, 1, request.categoryId, callback);
    }
}
