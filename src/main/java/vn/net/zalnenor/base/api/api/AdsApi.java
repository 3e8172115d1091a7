/*
 * Retrofit interface with form-encoded POST calls to list ad types, list the units of one type,
 * record an interaction and fetch unit details. Every call sends security_key, and each void
 * method returns its result asynchronously through the Callback argument.
 */
package vn.net.zalnenor.base.api.api;

import java.util.List;

import models.AdsType;
import models.AdsUnit;

import responses.AdsInteractionResponse;
import responses.AdsUnitDetails;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface AdsApi {
	@POST("/ads_api/ads_get_types")
	@FormUrlEncoded
	void ads_get_types(@Field("security_key") String securityKey
			, @Field("app_id") int appId
			, Callback<List<AdsType>> callback);

	/**
	 * Sends the type_id along with the app, so the units returned are for that single type.
	 */
	@POST("/ads_api/ads_get_units")
	@FormUrlEncoded
	void ads_get_units(@Field("security_key") String securityKey
			, @Field("app_id") int appId
			, @Field("type_id") int typeId
			, Callback<List<AdsUnit>> callback);

	@POST("/ads_api/ads_interaction")
	@FormUrlEncoded
	void ads_interaction(@Field("security_key") String securityKey
			, @Field("ads_id") int adsId
			, @Field("note_in") String noteIn
			, Callback<AdsInteractionResponse> callback);

	@POST("/ads_api/ads_unit_details")
	@FormUrlEncoded
	void ads_unit_details(@Field("security_key") String securityKey
			, @Field("ads_id") int adsId
			, Callback<AdsUnitDetails> callback);
}
