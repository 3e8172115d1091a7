/*
 * Retrofit interface for purchase-related calls. They fetch item details and bank accounts, report
 * payment status for an app version and OS type, send a customer contact request, check a device's
 * payment for an item, and activate a license key. Every call is a form-encoded POST that includes
 * security_key, and each void method gets its result asynchronously through its Callback.
 */
package vn.net.zalnenor.base.api.api;

import java.util.List;

import models.BankAccount;

import responses.ActivateResponse;
import responses.ContactResponse;
import responses.ItemDetails;
import responses.PaymentResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface PaymentApi {
	@POST("/Api/get_item_details")
	@FormUrlEncoded
	void get_item_details(@Field("security_key") String securityKey
			, @Field("item_id") int itemId
			, Callback<ItemDetails> callback);

	@POST("/Api/payment_bank_info")
	@FormUrlEncoded
	void paymen_bank_info(@Field("security_key") String securityKey
			, Callback<List<BankAccount>> callback);

	@POST("/Api/payment_status")
	@FormUrlEncoded
	void payment_status(@Field("security_key") String securityKey
			, @Field("app_id") int appId
			, @Field("app_version") String version
			, @Field("type_os") int typeOs
			, Callback<PaymentResponse> callback);


	@POST("/Api/customer_request")
	@FormUrlEncoded
	void customer_request(@Field("security_key") String securityKey
			, @Field("name") String name
			, @Field("phone") String phone
			, @Field("email") String email
			, @Field("product_info") String product_info
			, @Field("buy_from") String buy_from
			, Callback<ContactResponse> callback);

	/**
	 * The callback is typed as Object, so the response is parsed without a model class and callers
	 * must inspect its structure themselves.
	 */
	@POST("/Api/check_payment")
	@FormUrlEncoded
	void check_payment(@Field("security_key") String securityKey
			, @Field("device_uuid") String deviceUuid
			, @Field("item_id") int itemId
			, Callback<Object> callback);

	/**
	 * Sends the license key together with the item id and the device's uuid and info.
	 */
	@POST("/Api/active_key")
	@FormUrlEncoded
	void active_key(@Field("security_key") String securityKey
			, @Field("license_key") String licenseKey
			, @Field("item_id") int itemId
			, @Field("device_uuid") String deviceUuid
			, @Field("device_info") String deviceInfo
			, Callback<ActivateResponse> callback);
}
