/*
 * Shows one random quote from the database with its tags, lets the user share or copy it, and
 * replaces it with another random quote on a horizontal fling or a header refresh tap. onCreate
 * binds the views, loads a quote into the quote field, then draws it. Swipes and refresh taps
 * repeat the same steps: load a quote, reset the header, and redraw the tag and content. Both
 * touch listeners share the start coordinates recorded on a press, and onSwipe reads them on
 * release. The stored content is decoded with a key taken from the device id, and a banner ad is
 * requested only when no purchase is recorded, with the tag row moved to make room for it.
 */
package vn.net.zalnenor.base.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.util.DeviceIdProvider;
import app.util.FontManager;
import app.util.PurchaseManager;
import app.util.ShareIntents;

import db.query.DbQueries;

import crypto.ContentCipher;

import vn.net.zalnenor.base.dbmanager.model.Quotes;
import vn.net.zalnenor.base.view.SquareImageView;

public class QuotesActivity extends BaseActivity {

    /**
     * The quote on screen, replaced by swipes and refresh taps. showTag and showContent read it,
     * so it must be set before refreshViews runs.
     */
    Quotes quote;

    @BindView(R.id.txtContent)
    TextView txtContent;
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.txtTag)
    TextView txtTag;
    @BindView(R.id.btnMail)
    SquareImageView btnMail;
    @BindView(R.id.btnFacebook)
    SquareImageView btnFacebook;
    @BindView(R.id.btnTwiter)
    SquareImageView btnTwiter;
    @BindView(R.id.btnSms)
    SquareImageView btnSms;
    @BindView(R.id.btnCopy)
    SquareImageView btnCopy;
    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;
    @BindView(R.id.layoutQuotes)
    RelativeLayout layoutQuotes;

    /**
     * Where the current touch started. Either touch listener writes it on ACTION_DOWN and reads it
     * on ACTION_UP to get the drag distance.
     */
    protected float touchStartX;
    protected float touchStartY;
    /**
     * Result of the last swipe: 0 none, 1 left, 2 right, 4 up, 8 down.
     */
    int swipeDirection = 0;

    /**
     * The label is the clip's description for the system; only cpMessage is what gets pasted.
     */
    private void copyToClipboard(String label, String cpMessage) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, cpMessage);
        clipboard.setPrimaryClip(clip);
        showToast("Copied");
    }

    // A horizontal fling loads another random quote.
    private boolean onSwipe(float currentX, float deltaX, float currentY, float deltaY) {
        // Cleared first, so a release that does not qualify as a swipe leaves 0.
        swipeDirection = 0;
        int vel = ViewConfiguration.getMinimumFlingVelocity();

        // A release counts as a swipe only when the drag on either axis is larger than vel;
        // shorter drags change nothing.
        if (Math.abs(deltaX) > vel || Math.abs(deltaY) > vel) {
            // Ties go to vertical. Example: dx -120 and dy 30, with vel under 120, is horizontal
            // and left (direction 1) and loads a new quote; dx 40 and dy -90 is vertical and up
            // (direction 4) and keeps the quote.
            boolean isVertSwipe = Math.abs(deltaY) >= Math.abs(deltaX);
            boolean isLeftOrUp = isVertSwipe ? currentY < touchStartY : currentX < touchStartX;
            if (isVertSwipe) {
                swipeDirection = isLeftOrUp ? 4 : 8;
            } else {
                swipeDirection = isLeftOrUp ? 1 : 2;
                // Same sequence as a refresh tap, but without the one-second limit that
                // onRightButtonClick applies.
                quote = DbQueries.randomQuote();
                setupToolbar();
                refreshViews();
            }
        }
        // Always true; both callers ignore the result.
        return true;
    }

    private void bindListeners() {
        // Each button reads the shown text when clicked, so it acts on whichever quote is shown at
        // that moment.
        btnMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareIntents(QuotesActivity.this).shareByEmail(getString(R.string.app_name), txtContent.getText().toString());
            }
        });

        btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareIntents(QuotesActivity.this).shareOnFacebook(getString(R.string.app_name), txtContent.getText().toString());
            }
        });

        btnTwiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareIntents(QuotesActivity.this).shareOnTwitter(getString(R.string.app_name), txtContent.getText().toString());
            }
        });

        btnSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareIntents(QuotesActivity.this).sendSms(txtContent.getText().toString());
            }
        });

        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(getString(R.string.app_name), txtContent.getText().toString());
            }
        });

        // This listener returns true for every event; the scroll view's returns false, so the
        // scroll view still scrolls a long quote.
        layoutQuotes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Masking strips the pointer index bits from the action code before it is
                // compared.
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartX = motionEvent.getX();
                        touchStartY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        onSwipe(currentX, currentX - touchStartX, currentY, currentY - touchStartY);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture returns at once, with no swipe check.
                        return true;
                }

                try {
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                return true;
            }
        });

        // Same steps as the layout listener, so a fling over the scrolling text is also checked
        // for a swipe. Coordinates are relative to whichever view received the event.
        scrollViewMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartX = motionEvent.getX();
                        touchStartY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentX = motionEvent.getX();
                        float currentY = motionEvent.getY();
                        onSwipe(currentX, currentX - touchStartX, currentY, currentY - touchStartY);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        return true;
                }

                try {
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                return false;
            }
        });


    }

    /**
     * Only sets the field; callers redraw afterwards with refreshViews.
     */
    private void loadQuote() {
        quote = DbQueries.randomQuote();
    }

    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, findViewById(R.id.lblTitle));
        FontManager.setFont(this, FontManager.MonoFont, findViewById(R.id.txtTag));
        FontManager.setFont(this, FontManager.MonoFont, findViewById(R.id.txtContent));
    }

    private void refreshViews() {
        showTag();
        showContent();
    }

    // Falls back to the stored text when it cannot be decoded.
    private void showContent() {
        try {
            // Content is decoded with the device id as the key. Any exception thrown while
            // decoding shows the stored text unchanged instead.
            txtContent.setText(String.format("%s", String.format("%s", ContentCipher.decrypt(quote.content, DeviceIdProvider.getInstance(this).getDeviceId()))));
        } catch (Exception e) {
            txtContent.setText(String.format("%s", quote.content));
        }
    }

    private void showTag() {
        txtTag.setText(quote.tags);
    }

    private void setupToolbar() {
        setupHeader(R.drawable.btn_back, "DANH NGÔN VỀ MẸ", R.drawable.refresh);
    }

    @Override
    protected void loadAds() {
        LinearLayout tags = findViewById(R.id.llTags);
        LinearLayout adDisplay = findViewById(R.id.layadDisplay);
        FrameLayout adLayout = findViewById(R.id.layad);

        // Starts with the ad hidden and the tag row pinned to the bottom of its parent. This stays
        // the final layout when a purchase is recorded or no ad arrives.
        adLayout.setVisibility(View.GONE);
        // Both ad callbacks change this same params object in place, and setLayoutParams is called
        // again each time so the layout is redone.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tags.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tags.setLayoutParams(params);
        final PurchaseManager purchaseManager = PurchaseManager.getInstance(this);

        if (!purchaseManager.isPurchased()) {
            // The listener is set on the application's shared ad view, so it replaces any earlier
            // listener and acts on this activity's views.
            application.getAdView().setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    adLayout.setVisibility(View.GONE);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    tags.setLayoutParams(params);
                }

                @Override
                public void onAdLoaded() {
                    adLayout.setVisibility(View.VISIBLE);
                    // Passing 0 as the subject removes the bottom rule, so while the ad is shown
                    // the tag row is placed by its other layout rules.
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    tags.setLayoutParams(params);
                }
            });
            application.showBanner(adDisplay);
        }
    }


    @Override
    public void onRightButtonClick() {
        super.onRightButtonClick();
        // Limits refreshes to one per second, using a timestamp kept on application. Example: taps
        // at 0 ms and 600 ms load one quote; a tap at 1100 ms loads another.
        if (SystemClock.elapsedRealtime() - application.lastTime < 1000) {
            return;
        }
        // Stamped only when a refresh is accepted, so rejected taps do not push back the next
        // allowed time.
        application.lastTime = SystemClock.elapsedRealtime();
        loadQuote();
        setupToolbar();
        refreshViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        // Views must be bound before the first draw because refreshViews writes to the bound text
        // views. The quote is loaded before refreshViews for the same reason.
        ButterKnife.bind(this);
        loadQuote();
        setupToolbar();
        refreshViews();
        bindListeners();

        applyFonts();
        loadAds();
    }

}
