/*
 * Maps ContactForm fields onto customer_request in this order: name, phone, email, content.
 * Execute returns before the server answers, and the ContactResponse or error reaches the stored
 * callback.
 */
package api;

import request.ContactForm;
import responses.ContactResponse;
import retrofit.Callback;
import vn.net.zalnenor.base.api.api.PaymentApi;

/** Sends the contact form; the message goes as product_info, and no buy_from is sent. */
public class ContactRequest {
    private final ContactForm request;
    private final Callback<ContactResponse> callback;

    public ContactRequest(ContactForm request, Callback<ContactResponse> callback) {
        this.request = request;
        this.callback = callback;
    }

    public void execute() {
        ApiClient.create(PaymentApi.class).customer_request(ApiClient.SECURITY_KEY, request.name, request.phone, request.email, request.content, null, callback);
    }
}
