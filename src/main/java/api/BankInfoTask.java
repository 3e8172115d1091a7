/*
 * Keeps a request and a callback until execute, which calls paymen_bank_info with the security key
 * alone; the BankAccount list or failure is handed to the callback asynchronously.
 */
package api;

import java.util.List;

import models.BankAccount;
import request.BankInfoRequest;
import retrofit.Callback;
import vn.net.zalnenor.base.api.api.PaymentApi;

/** Lists the bank accounts that take a transfer for the PRO version. */
public class BankInfoTask {
    private final BankInfoRequest request;
    private final Callback<List<BankAccount>> callback;

    public BankInfoTask(BankInfoRequest request, Callback<List<BankAccount>> callback) {
        this.request = request;
        this.callback = callback;
    }

    public void execute() {
        ApiClient.create(PaymentApi.class).paymen_bank_info(ApiClient.SECURITY_KEY, callback);
    }
}
