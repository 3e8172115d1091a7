/*
 * Shows a paged news list. On create it fetches the first page of three items and shows a loading
 * indicator until the reply arrives, then builds a NewsListAdapter over the returned list. Pulling
 * up at the end of the list runs LoadMoreTask, which waits one second, requests the page held in
 * pageNumber and appends the items to the adapter's list. pageNumber is shared by the first load
 * and every later page, and it advances only after a non-empty reply. Tapping a row opens
 * NewsDetailActivity with the chosen item passed as the EXTRA_NEW extra.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wang.avi.AVLoadingIndicatorView;

import app.util.FontManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import models.NewsItem;

import api.NewsListCall;

import request.NewsListRequest;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import vn.net.zalnenor.base.view.CustomeImageView;

public class NewsActivity extends BaseActivity {
    private NewsListAdapter adapter;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.listView)
    PullToRefreshListView listView;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    /**
     * Set to the list returned by the first request; the adapter wraps this same list, so rows
     * appended later are also found here when a row is tapped.
     */
    private List<NewsItem> newsList;
    private List<NewsItem> moreNews;



    /**
     * Next page to request, starting at 1; after page 1 loads it becomes 2, so the first pull asks
     * for page 2.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Binding must run before the setup calls below, because they use listView, loading and
        // emptyView.
        ButterKnife.bind(this);
        setupActionBar();
        initData();
        setupListView();
        setupTitle();
    }

    private void setupListView() {
        // Only pulling up from the bottom of the list triggers a refresh, and here a refresh means
        // loading the next page.
        this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        this.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                new LoadMoreTask().execute();
            }
        });
        this.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(NewsActivity.this, NewsDetailActivity.class);
                // The pull-to-refresh list counts its header as the first position
                i.putExtra("EXTRA_NEW", NewsActivity.this.newsList.get(position - 1));
                NewsActivity.this.startActivity(i);
            }
        });
    }

    private void initData() {
        loadNews();
    }

    private void setupTitle() {
        FontManager.setFont(this, FontManager.MonoFont, findViewById(R.id.lblTitle));
    }

    private void loadNews() {
        // Empty lists keep both fields non-null until the first reply replaces newsList.
        this.newsList = new ArrayList();
        this.moreNews = new ArrayList();
        this.listView.setEmptyView(this.emptyView);
        NewsListRequest newsListRequest = new NewsListRequest();
        newsListRequest.pageSize = 3;
        newsListRequest.page = this.pageNumber;
        // The list stays hidden and the indicator stays visible until a reply arrives, and only
        // the success path reverses this.
        this.listView.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        new NewsListCall(newsListRequest, new Callback<List<NewsItem>>() {
            @Override
            public void success(List<NewsItem> newsList, Response response) {
                NewsActivity.this.newsList = newsList;
                NewsActivity.this.adapter = new NewsListAdapter(NewsActivity.this, NewsActivity.this.newsList);
                NewsActivity.this.listView.setAdapter(NewsActivity.this.adapter);
                NewsActivity.this.listView.setVisibility(View.VISIBLE);
                NewsActivity.this.loading.setVisibility(View.GONE);
                NewsActivity.this.pageNumber++;
            }

            @Override
            public void failure(RetrofitError error) {
                showMessage(getString(R.string.no_ineternet));
                // On failure the activity leaves instead of showing an empty list, and pageNumber
                // stays at 1.
                NewsActivity.this.onBackPressed();
            }
        }).execute();
    }

    // Waits briefly, then requests the next page and appends it to the list
    private class LoadMoreTask extends AsyncTask<Void, Void, String[]> {
        private LoadMoreTask() {
        }

        @Override
        protected String[] doInBackground(Void... p0) {
            try {
                // The pause runs off the main thread, and an interrupt only ends it early; the
                // result is always null and nothing reads it.
                Thread.sleep(1000L);
                return null;
            } catch (InterruptedException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String[] strings) {
            // Runs on the main thread after the pause, and requests the next page with the same
            // page size of 3 as the first load.
            NewsListRequest nextPageRequest = new NewsListRequest();
            nextPageRequest.pageSize = 3;
            nextPageRequest.page = NewsActivity.this.pageNumber;
            new NewsListCall(nextPageRequest, new Callback<List<NewsItem>>() {
                @Override
                public void success(List<NewsItem> nextPage, Response response) {
                    NewsActivity.this.moreNews = nextPage;
                    // A null or empty page leaves pageNumber unchanged, so the next pull asks for
                    // the same page again.
                    if (NewsActivity.this.moreNews == null || NewsActivity.this.moreNews.size() <= 0) {
                        NewsActivity.this.showMessage("Không có thêm dữ liệu!");
                    } else {
                        // Appending to getItems changes the very list the ArrayAdapter was built
                        // on, so notifyDataSetChanged then shows the new rows. For example, after
                        // pages 1 and 2 the list holds 6 items and pageNumber is 3.
                        NewsActivity.this.adapter.getItems().addAll(NewsActivity.this.moreNews);
                        NewsActivity.this.adapter.notifyDataSetChanged();
                        NewsActivity.this.pageNumber++;
                    }
                    // Both callbacks end the refresh, so the pull indicator is dismissed whether
                    // or not data arrived.
                    NewsActivity.this.listView.onRefreshComplete();
                }

                @Override
                public void failure(RetrofitError error) {
                    showMessage(getString(R.string.no_ineternet));
                    NewsActivity.this.listView.onRefreshComplete();
                }
            }).execute();
            super.onPostExecute(strings);
        }
    }

    private void setupActionBar() {
        setupHeader(R.drawable.btn_back, "TIN TỨC", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        finishSetup();
    }

    /**
     * Turns NewsItem objects into rows of image and title, and keeps its own reference to the
     * backing list so that NewsActivity can append pages to it.
     */
    public class NewsListAdapter extends ArrayAdapter<NewsItem> {
        private Context context;
        private DisplayImageOptions imageOptions;
        private List<NewsItem> items;

        public List<NewsItem> getItems() {
            return this.items;
        }

        public NewsListAdapter(Context context, List<NewsItem> objects) {
            // Resource id 0 is passed because getView is overridden and inflates its own row
            // layout.
            super(context, 0, objects);
            this.items = objects;
            this.context = context;
            // The placeholder thumbnail shows while an image loads, when the URL is empty and when
            // loading fails; images are cached in memory and on disk, and EXIF orientation is
            // taken into account.
            this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_news_thumb).showImageForEmptyUri(R.drawable.default_news_thumb).showImageOnFail(R.drawable.default_news_thumb).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View convertView2;
            // Reuses the row view the list offers and inflates layout_item_new only when none is
            // offered.
            if (convertView == null) {
                convertView2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_new, parent, false);
            } else {
                convertView2 = convertView;
            }
            View llItemNew = convertView2.findViewById(R.id.llItemNew);
            // The image address is the item's ImageURL appended to a fixed base address.
            String imgUrl = String.format("http://api.newsfeed.example/%s", getItem(position).ImageURL);
            ImageLoader.getInstance().displayImage(imgUrl, (CustomeImageView) convertView2.findViewById(R.id.image), this.imageOptions);
            ((TextView) convertView2.findViewById(R.id.item_title)).setText(getItem(position).Title);
            // The font is applied on every call, including to recycled rows.
            FontManager.applyFont(this.context, llItemNew, FontManager.MonoFont);
            return convertView2;
        }
    }
}
