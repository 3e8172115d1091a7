/*
 * Shows a grid of videos for one topic, taken from the EXTRA_ARTICLE_ID intent extra, and plays
 * the selected one. Playback is a YouTube embed loaded into a WebView. onCreate must read the
 * topic first, because the toolbar title and the database query both depend on it. It then picks
 * an initial video and starts it after a 3-second delay; tapping a grid item replaces the
 * selection and loads it at once.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import db.query.DbQueries;

import java.util.List;

import app.util.FontManager;
import app.util.PregnancyTracker;

import vn.net.zalnenor.base.dbmanager.model.Videos;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.youtubePlayerView)
    WebView youtubePlayerView;

    /**
     * Stays 0 when the intent carries no extras. It indexes topicTitles and selects which videos
     * are loaded.
     */
    int videoType;
    Videos selectedVideo;
    private VideoActivity.VideoAdapter videoAdapter;

    private void setupGridClick() {
        gridView.setOnItemClickListener((parent, view, position, id) ->
                onVideoSelected(parent, view, position, id));
    }

    private void initData(){
        loadVideos();
        selectInitialVideo();
    }

    private void setupTitleFont() {
        TextView lblTitle = findViewById(R.id.lblTitle);
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
    }

    private void loadVideos() {
        videos = DbQueries.listVideosByType(videoType);
        videoAdapter = new VideoActivity.VideoAdapter(this, videos);
        gridView.setAdapter(videoAdapter);
    }

    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            // Without the key, the default 0 is used.
            videoType = getIntent().getIntExtra("EXTRA_ARTICLE_ID", 0);
        }
    }
    /**
     * Indexed by videoType. Entry 0 is the title shown when no topic was passed.
     */
    public static final String[] topicTitles = {
        "Empty",
        "THAI NHI TRONG BỤNG",
        "BÉ ĐÁNG YÊU",
        "NHẠC CHO THAI NHI"
    };

    private void setupToolbar() {
        setupHeader(R.drawable.btn_back, topicTitles[videoType].toUpperCase(), 0);
    }

    private void selectInitialVideo() {
        // For topic 1, the pregnancy week picks the video. Week 0 or less gives index 0, weeks 1
        // to 41 give index week-1 (week 20 gives 19), and week 42 or later stays on index 40.
        if(videoType == 1){
            int week = PregnancyTracker.getInstance(this).getGestationalWeeks();
            if(week <= 0){
                selectedVideo = videos.get(0);
            } else if(week < 42){
                selectedVideo = videos.get(week-1);
            } else {
                selectedVideo = videos.get(40);
            }
        } else {
            selectedVideo = videos.get(0);
        }

        // Play after 3s
        handler.postDelayed(() -> playVideo(), 3000);
    }

    private List<Videos> videos;
    /**
     * Created on the UI thread, so the delayed playback also runs there. onDestroy clears it.
     */
    private final Handler handler = new Handler();

    private void onVideoSelected(AdapterView parent, View view, int position, long id) {
        selectedVideo = videos.get(position);
        loadPlayer();
    }

    private void playVideo(){
        loadPlayer();
    }

    private void loadPlayer() {
        WebSettings webSettings = youtubePlayerView.getSettings();
        // The YouTube embed player needs JavaScript. A WebChromeClient is set so the page can use
        // browser features such as media playback.
        webSettings.setJavaScriptEnabled(true);
        youtubePlayerView.setWebChromeClient(new WebChromeClient());
        // In String.format, %% produces a literal %, giving width and height of 100%. The %s is
        // filled with the video's YouTube id.
        final String content = String.format("<iframe width=\"100%%\" height=\"100%%\"\n" +
            "        src=\"https://www.youtube.com/embed/%s?autoplay=1\"\n" +
            "        frameborder=\"0\"\n" +
            "></iframe>", selectedVideo.videoHashId);
        youtubePlayerView.loadDataWithBaseURL(null,content, "text/html","UTF-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video2);
        ButterKnife.bind(this);

        // Read parameters
        readIntentExtras();
        setupToolbar();
        initData();
        setupGridClick();
        setupTitleFont();

        // Ads load once here, not on every resume.
        loadAds();
    }

    @Override
    public void onDestroy() {
        // A screen left within the 3 s plays nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class VideoAdapter extends ArrayAdapter<Videos> {
        private List<Videos> videoList;
        private DisplayImageOptions imageOptions;
        private Context context;

        public VideoAdapter(Context context, List<Videos> items) {
            super(context, 0, items);
            videoList = items;
            this.context = context;
            // Every state (loading, empty URI, failed) shows the same placeholder thumbnail.
            imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.video_thumb)
                .showImageForEmptyUri(R.drawable.video_thumb)
                .showImageOnFail(R.drawable.video_thumb)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            Videos video = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_gird_video, parent, false);
            }

            // Lookup view for data population
            ImageView image = convertView.findViewById(R.id.imgThumb);
            // Get file
            String link = String.format("assets://Videos_Thumb/0_week_image_%s.jpg", video.id);
            // Populate the data into the template view using the data object
            ImageLoader.getInstance().displayImage(link, image, imageOptions);

            TextView name = convertView.findViewById(R.id.txtName);
            // Populate the data into the template view using the data object
            name.setText(getItem(position).name);


            FontManager.applyFont(context, convertView.findViewById(R.id.rlItemGrid), FontManager.MonoFont);

            // Return the completed view to render on screen
            return convertView;
        }
    }
}
