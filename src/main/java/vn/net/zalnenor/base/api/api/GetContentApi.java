/*
 * Retrofit interface with two form POSTs: a paged news list for an app and a single news item by
 * id. Both send security_key and deliver results through a Callback.
 */
package vn.net.zalnenor.base.api.api;

import java.util.List;

import models.NewsItem;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface GetContentApi {
	@POST("/get_news")
	@FormUrlEncoded
	void get_news(@Field("security_key") String securityKey
			, @Field("app_id") int appId
			, @Field("page_index") int pageIndex
			, Callback<List<NewsItem>> callback);

	@POST("/get_news_details")
	@FormUrlEncoded
	void get_news_details(@Field("security_key") String securityKey
			, @Field("news_id") int newsId
			, Callback<NewsItem> callback);
}
