/*
 * Keeps the request and callback until execute, which sends request.type to get_item_details on a
 * fresh PaymentApi client; the ItemDetails result or failure reaches the callback, not the caller.
 */
package api;

import request.PurchaseRequest;
import responses.ItemDetails;
import retrofit.Callback;
import vn.net.zalnenor.base.api.api.PaymentApi;

/** Loads the price and time of use of an item (type 1 = the PRO version). */
public class PurchaseTask {
    private final PurchaseRequest request;
    private final Callback<ItemDetails> callback;

    public PurchaseTask(PurchaseRequest request, Callback<ItemDetails> callback) {
        this.request = request;
        this.callback = callback;
    }

    public void execute() {
        ApiClient.create(PaymentApi.class).get_item_details(ApiClient.SECURITY_KEY, request.type, callback);
    }
}
