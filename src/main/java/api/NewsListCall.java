/*
 * Keeps the page request and callback until execute, which passes request.page to get_news; the
 * NewsItem list for that page or a failure reaches the callback after execute has returned.
 */
package api;

import java.util.List;

import models.NewsItem;
import request.NewsListRequest;
import retrofit.Callback;
import vn.net.zalnenor.base.api.api.GetContentApi;

/** Lists one page of news for this app (app_id 1); the server sets the page size. */
public class NewsListCall {
    private final NewsListRequest request;
    private final Callback<List<NewsItem>> callback;

    public NewsListCall(NewsListRequest request, Callback<List<NewsItem>> callback) {
        this.request = request;
        this.callback = callback;
    }

    public void execute() {
        ApiClient.create(GetContentApi.class).get_news(ApiClient.SECURITY_KEY, 1, request.page, callback);
    }
}
