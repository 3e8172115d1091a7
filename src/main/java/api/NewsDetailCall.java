/*
 * Keeps a news id and callback until execute, which calls get_news_details on a fresh
 * GetContentApi client; the NewsItem arrives through the callback rather than as a return value.
 */
package api;

import models.NewsItem;
import request.NewsDetailRequest;
import retrofit.Callback;
import vn.net.zalnenor.base.api.api.GetContentApi;

/** Loads one news article with its content. */
public class NewsDetailCall {
    private final NewsDetailRequest request;
    private final Callback<NewsItem> callback;

    public NewsDetailCall(NewsDetailRequest request, Callback<NewsItem> callback) {
        this.request = request;
        this.callback = callback;
    }

    public void execute() {
        ApiClient.create(GetContentApi.class).get_news_details(ApiClient.SECURITY_KEY, request.newsId, callback);
    }
}
