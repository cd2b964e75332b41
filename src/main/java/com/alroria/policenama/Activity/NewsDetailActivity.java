/*
 * Shows a single news post. On creation it reads the news id and origin from the intent extras and
 * requests the post details. It then fills the header, a WebView body, the counters, the comment
 * list, the related-news list and three ad slots from the parsed reply. Every server reply comes
 * back through Response, which dispatches on the request tag: "detail" fills the screen and then
 * sends a view-count request, a tag containing "comment" appends the just-sent comment locally,
 * and tags containing "follow" or "like" flip the cached state and redraw that control. setData
 * builds the adapters and image transformation right after the detail request is sent, and the
 * detail handler depends on both.
 */
package com.alroria.policenama.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Adapter.CommentAdapter;
import com.alroria.policenama.Adapter.RelatedNewsAdapter;
import com.alroria.policenama.CustomView.EditText.RegularEditText;
import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.JavaClasses.ChannelFollow;
import com.alroria.policenama.JavaClasses.LikeDisLike;
import com.alroria.policenama.Model.AddComment;
import com.alroria.policenama.Model.NewsDetail;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;
import com.alroria.policenama.Utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity passes itself as the listener to every CommanAPI request and hands this::Response
 * to ChannelFollow and LikeDisLike, so all replies meet in the single Response method.
 */
public class NewsDetailActivity extends BaseActivity implements OnDataResponceListner {
    @BindView(R.id.ivLike)
    ImageView ivLike;
    @BindView(R.id.tvLike)
    RegularTextView tvLike;
    @BindView(R.id.llAdThree)
    LinearLayout llAdThree;
    @BindView(R.id.llAdTwo)
    LinearLayout llAdTwo;
    @BindView(R.id.llAdOne)
    LinearLayout llAdOne;
    @BindView(R.id.ivNewsImage)
    ImageView ivNewsImage;
    @BindView(R.id.ivCompLogo)
    CircleImageView ivCompLogo;
    @BindView(R.id.ivAdThree)
    ImageView ivAdThree;
    @BindView(R.id.ivAdTwo)
    ImageView ivAdTwo;
    @BindView(R.id.ivAdOne)
    ImageView ivAdOne;
    @BindView(R.id.flAdsThree)
    FrameLayout flAdsThree;
    @BindView(R.id.flAdsTwo)
    FrameLayout flAdsTwo;
    @BindView(R.id.flAdsOne)
    FrameLayout flAdsOne;
    @BindView(R.id.tvCommenet)
    RegularTextView tvCommenet;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.rvRelatedNews)
    RecyclerView rvRelatedNews;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.tvTotalShare)
    RegularTextView tvTotalShare;
    @BindView(R.id.tvView)
    RegularTextView tvView;
    @BindView(R.id.tvFollow)
    MediumTextView tvFollow;
    @BindView(R.id.tvPostTime)
    RegularTextView tvPostTime;
    @BindView(R.id.tvCompName)
    RegularTextView tvCompName;
    @BindView(R.id.tvDescription)
    WebView tvDescription;
    @BindView(R.id.tvContent)
    RegularTextView tvContent;
    @BindView(R.id.etComment)
    RegularEditText etComment;
    @BindView(R.id.llRelatedNews)
    LinearLayout llRelatedNews;
    private CommentAdapter commentAdapter;
    private RelatedNewsAdapter relatedNewsAdapter;
    /**
     * Parsed detail reply; stays null until a "detail" reply parses, which is why the
     * follow-click, share and follow/like handlers check it first.
     */
    private NewsDetail responseRider;
    private Bundle bundle;
    /**
     * Both stay null when the intent has no extras; a null newsId is then sent as the news_id
     * parameter.
     */
    private String newsId,from;
    /**
     * likeDisLike and follow are only created in setDataFromBackend, and the like and follow
     * branches of Response redraw through them.
     */
    private LikeDisLike likeDisLike;
    private ChannelFollow follow;
    /**
     * Rounded-corner Picasso transformation built in setData and shared by the news image and the
     * custom banner path in showads.
     */
    Transformation transformation;

    /**
     * ButterKnife.bind must run before getNewsDetail and setData, because both touch the bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Reset here and set to true only after a successful follow or like reply, so it records
        // whether this screen changed either state.
        Constant.is_change=false;
        ButterKnife.bind(this);
        getIntentData();
        getNewsDetail();
        setData();
    }

    private void getIntentData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            newsId = bundle.getString("newsId");
            from=bundle.getString("from");
        }
    }

    /**
     * The transformation gives images 5dp corners with a transparent border and no oval crop.
     */
    private void setData() {
        transformation = new RoundedTransformationBuilder().
                borderColor(Color.TRANSPARENT).
                cornerRadiusDp(5f).
                oval(false).
                build();
        setRelatedNewsRecycleview();
        setCommentRecycleview();
    }

    public void setRelatedNewsRecycleview() {
        relatedNewsAdapter = new RelatedNewsAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRelatedNews.setLayoutManager(linearLayoutManager);
        rvRelatedNews.setAdapter(relatedNewsAdapter);
        // With nested scrolling off, the list moves with the enclosing scrolling layout instead of
        // scrolling on its own.
        rvRelatedNews.setNestedScrollingEnabled(false);
    }

    public void setCommentRecycleview() {
        commentAdapter = new CommentAdapter(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        rvComment.setLayoutManager(linearLayoutManager1);
        rvComment.setAdapter(commentAdapter);
        rvComment.setNestedScrollingEnabled(false);
    }

    private void setDataFromBackend(NewsDetail.NewsPost newsDetail) {
        tvCompName.setText(newsDetail.websiteName);
        tvPostTime.setText(newsDetail.pubDate);
        // The image loads only when the URL is non-null and non-empty; otherwise ivNewsImage keeps
        // whatever the layout gives it.
        if (newsDetail.image != null && !newsDetail.image.equals("")) {
            Picasso.with(this)
                    .load(newsDetail.image)
                    .fit().transform(transformation)
                    .into(ivNewsImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.e("Picaso", "Success");
                        }

                        @Override
                        public void onError() {
                            Log.e("Picaso", "Error");
                        }
                    });
        }
        // The logo shows ic_user while loading and if loading fails.
        if (newsDetail.logo != null && !newsDetail.logo.equals("")) {
            Picasso.with(this)
                    .load(newsDetail.logo)
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(ivCompLogo);
        }

        // JavaScript, DOM storage and the database are enabled so embedded HTML with scripts can
        // run inside the WebView.
        tvDescription.getSettings().setJavaScriptEnabled(true);

        tvDescription.getSettings().setDomStorageEnabled(true);
        tvDescription.getSettings().setAppCacheEnabled(true);
        tvDescription.getSettings().setPluginState(WebSettings.PluginState.ON);
        tvDescription.getSettings().setAppCachePath(this.getApplicationContext().getFilesDir().getAbsolutePath() + "/cache");
        tvDescription.getSettings().setDatabaseEnabled(true);
        tvDescription.setHorizontalScrollBarEnabled(false);
        tvDescription.setWebViewClient(new WebViewClient());
        tvDescription.setWebChromeClient(new WebChromeClient());

        tvDescription.getSettings().setLoadWithOverviewMode(true);
        tvDescription.getSettings().setAppCacheEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy of a resource, even a stale one, before
        // going to the network.
        tvDescription.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        tvDescription.getSettings().setJavaScriptEnabled(true);
        tvDescription.getSettings().setLoadWithOverviewMode(true);
        tvDescription.getSettings().setAllowFileAccess(false);
        tvDescription.getSettings().setUserAgentString("user-agent-string");
        tvDescription.getSettings().setDatabasePath(this.getApplicationContext().getFilesDir().getAbsolutePath() + "/databases");

        // The body is loaded only when news equals "0"; for any other value the WebView stays
        // empty. A null news or description throws here, and the try block in Response reports it
        // as a toast.
        if (newsDetail.news.equals("0")) {
            // The branch order decides the base URL. Text containing "instagram" and a newline has
            // its newlines stripped and uses the Instagram base. Text containing "twitter" but no
            // newline uses the Twitter base, even if it also mentions "instagram". Anything else
            // loads with a null base URL.
            if(newsDetail.description.contains("instagram") && newsDetail.description.contains("\n")){
                String description=newsDetail.description.replaceAll("\n","");
                tvDescription.loadDataWithBaseURL("https://instagram.com", description, "text/html", "UTF-8", null);
            }else if(newsDetail.description.contains("twitter")){
                tvDescription.loadDataWithBaseURL("https://twitter.com", newsDetail.description, "text/html", "UTF-8", null);
            }else {
                tvDescription.loadDataWithBaseURL(null, newsDetail.description, "text/html", "UTF-8", null);
            }

        }

        // Consuming the long click, together with the two calls below, makes a long press on the
        // body do nothing and give no haptic feedback.
        tvDescription.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                    return true;
                }
        });

        tvDescription.setLongClickable(false);

        tvDescription.setHapticFeedbackEnabled(false);


        // Html.fromHtml with a mode flag exists only from API 24; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContent.setText(Html.fromHtml(newsDetail.title, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvContent.setText(Html.fromHtml(newsDetail.title));
        }

        // A missing comment count is shown as "0".
        if (newsDetail.commentsCount != null) {
            tvCommenet.setText("" + newsDetail.commentsCount);
        } else
            tvCommenet.setText("0");

        tvView.setText("" + newsDetail.newsView);
        tvLike.setText("" + newsDetail.like);
        follow = new ChannelFollow();
        // ChannelFollow gets the follow view, the channel id and this::Response as its callback;
        // the follow branch of Response later toggles it through setIs_follow and setFollowing.
        follow.setFollow(1, newsDetail.is_following, this, tvFollow, newsDetail.websiteId, this::Response, 0);


        likeDisLike = new LikeDisLike();
        // Same wiring for the like control; the like branch of Response redraws it through
        // setIs_Like and setView.
        likeDisLike.setLikeDisLike(ivLike, newsDetail.liked, this, newsDetail.newsId, this::Response, 0);

        // The logo and the channel name both open ChannelDetailActivity with websiteId under the
        // "id" extra.
        ivCompLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewsDetailActivity.this, ChannelDetailActivity.class);
                intent.putExtra("id", newsDetail.websiteId);
                startActivity(intent);
            }
        });
        tvCompName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewsDetailActivity.this, ChannelDetailActivity.class);
                intent.putExtra("id", newsDetail.websiteId);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.ivSendComment)
    public void ivSendCommentCLick() {
        // Only exactly empty text is rejected, so whitespace-only comments are still sent. The
        // field is cleared right after sending, before any reply arrives.
        if (etComment.getText().toString().equals("")) {
            toast.showToast("Write your comment!");
        } else {
            sendComment(etComment.getText().toString());
            etComment.setText("");
        }
    }

    @OnClick(R.id.ivBack)
    public void ivBackClick() {
        onBackPressed();
    }

    /**
     * The caller uses the list only for its non-empty check, and it is not read here. All three
     * slots pass the "google" provider with a null banner, so showads always takes its AdView
     * branch for them.
     */
    public void setAd(List<NewsDetail.Ad> ad) {
        ivAdOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivAdTwo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivAdThree.setScaleType(ImageView.ScaleType.CENTER_CROP);

        showads("google", ivAdOne,null, flAdsOne, AdSize.SMART_BANNER, Constant.ADID1);
        showads("google", ivAdTwo, null, flAdsTwo, AdSize.LARGE_BANNER, Constant.ADID2);
        showads("google", ivAdThree, null, flAdsThree, AdSize.SMART_BANNER, Constant.ADID);
    }

    /**
     * A custom banner image is shown only when bannerImg is non-null and non-empty and the
     * provider, lower-cased, does not contain "google". Otherwise the frame is shown and a new
     * AdView is added to it. Each call adds another AdView and does not remove earlier ones.
     */
    public void showads(String adProvider, ImageView imageView, String bannerImg, FrameLayout frameLayout, AdSize adSize, String adUnitId) {
        if (bannerImg != null && !adProvider.toLowerCase().contains("google") && bannerImg.length() != 0) {
            frameLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Picasso.with(this)
                    .load(bannerImg)
                    .transform(transformation)
                    .into(imageView);
        } else {
            frameLayout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(adSize);
            mAdView.setAdUnitId(adUnitId);
            frameLayout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * Opens the channel page, but only once a detail reply has parsed; before that a tap does
     * nothing.
     */
    @OnClick(R.id.tvFollow)
    public void onClick(View v) {
        if (responseRider != null && responseRider.data.newsPost != null) {
            Intent intent = new Intent(this, ChannelDetailActivity.class);
            intent.putExtra("id", responseRider.data.newsPost.websiteId);
            startActivity(intent);
        }
    }

    /**
     * Hands tvTotalShare and the post's id, image, title, site name and link to the BaseActivity
     * share helper; it does nothing before the detail reply has parsed.
     */
    @OnClick(R.id.tvShare)
    public void shareNews() {
        if (responseRider != null && responseRider.data.newsPost != null) {
            shareViaIntent(tvTotalShare, responseRider.data.newsPost.newsId, responseRider.data.newsPost.image,
                    responseRider.data.newsPost.title, responseRider.data.newsPost.websiteName, responseRider.data.newsPost.link);
        }
    }

    @OnClick(R.id.tvShareOnwp)
    public void sharewpNews() {
        if (responseRider != null && responseRider.data.newsPost != null) {
            shareViaWp(tvTotalShare, responseRider.data.newsPost.newsId, responseRider.data.newsPost.image,
                    responseRider.data.newsPost.title, responseRider.data.newsPost.websiteName, responseRider.data.newsPost.link);
        }
    }

    /**
     * The request is tagged "detail", which is the one tag Response matches exactly rather than by
     * substring.
     */
    public void getNewsDetail() {
        showProgress(false);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", appPreference.getuserId());
        params.put("news_id", newsId);
        com.alroria.policenama.APIClient.CommanAPI commanAPI = new com.alroria.policenama.APIClient.CommanAPI("detail", this);
        commanAPI.getResponseWithHeader("https://newsportal.example/api/news_post_details", params, this);
    }

    /**
     * Tagged "view"; a successful reply matches none of the branches in Response and is ignored,
     * while a failure still shows a toast.
     */
    public void viewNews() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", appPreference.getuserId());
        params.put("news_id", newsId);
        CommanAPI commanAPI = new CommanAPI("view", this);
        commanAPI.getResponseWithHeader("https://newsportal.example/api/news_view", params, this);
    }

    /**
     * The progress indicator shown here is dismissed in the comment branch of Response, or in the
     * failure branch.
     */
    public void sendComment(String comment) {
        showProgress("");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", appPreference.getuserId());
        params.put("news_id", newsId);
        params.put("comment", comment);
        // the comment text travels back in the request tag after "comment_"
        CommanAPI commanAPI = new CommanAPI("comment_" + comment, this);
        commanAPI.getResponseWithHeader("https://newsportal.example/api/comment", params, this);
    }

    /**
     * A failed reply for any tag dismisses progress and shows the raw response text as a toast.
     */
    @Override
    public void Response(String tag, String response, boolean isSuccess) {
        if (isSuccess) {
            if (tag.equals("detail")) {
                try {
                    responseRider = new Gson().fromJson(response, new TypeToken<NewsDetail>() {
                    }.getType());
                    // If parsing throws, for example on malformed JSON or a null list, the message
                    // is shown and the code below still runs.
                    if (responseRider.status) {
                        setDataFromBackend(responseRider.data.newsPost);
                        // An empty list hides its section, and a non-empty one is appended to the
                        // adapter.
                        if (responseRider.data.postComments.size() == 0) {
                            llComment.setVisibility(View.GONE);
                        } else {
                            commentAdapter.addAll(responseRider.data.postComments);
                            llComment.setVisibility(View.VISIBLE);
                        }
                        if (responseRider.data.relatedNews.size() == 0) {
                            llRelatedNews.setVisibility(View.GONE);
                        } else {
                            relatedNewsAdapter.addAll(responseRider.data.relatedNews);
                            llRelatedNews.setVisibility(View.VISIBLE);
                        }
                        // Ad slots are filled only when the reply has at least one ad entry.
                        if (responseRider.data.ads.size() != 0)
                        setAd(responseRider.data.ads);
                    } else
                        toast.showToast(responseRider.message);
                } catch (Exception e) {
                    toast.showToast(e.getMessage());
                }
                // Progress is dismissed and the view count is sent after every detail reply, even
                // one that failed to parse or had a false status.
                dismissProgress();
                viewNews();
            } else if (tag.contains("comment")) {
                String commttext = "";
                if (tag.contains("_")) {
                    // The limit of 2 keeps underscores in the text. For example,
                    // "comment_good_news" splits into "comment" and "good_news", so commttext is
                    // "good_news".
                    String[] sptext = tag.split("_", 2);
                    if (sptext.length > 1) {
                        commttext = sptext[1];
                    }
                }
                try {
                    AddComment responseComment = new Gson().fromJson(response, new TypeToken<AddComment>() {
                    }.getType());
                    if (responseComment.status) {
                        // The new comment is built locally from the sent text, the server's
                        // profile image and the date "now", so the list updates without
                        // refetching. The section is made visible because it may have been hidden
                        // as empty.
                        NewsDetail.PostComment postComment = new NewsDetail().getInstance();
                        postComment.profileImg = responseComment.data.profileImgUrl;
                        postComment.comment = commttext;
                        postComment.commentDate = "now";
                        commentAdapter.addComment(postComment);
                        llComment.setVisibility(View.VISIBLE);
                    } else {
                        toast.showToast(responseComment.message);
                    }
                } catch (Exception e) {
                    toast.showToast(e.getMessage());
                }
                dismissProgress();
            } else if(tag.contains("follow")){
                if (responseRider != null) {
                    if (responseRider.data.newsPost.is_following == 0) {
                        responseRider.data.newsPost.is_following = 1;
                        follow.setIs_follow(responseRider.data.newsPost.is_following);
                        follow.setFollowing();
                    } else {
                        responseRider.data.newsPost.is_following = 0;
                        follow.setIs_follow(responseRider.data.newsPost.is_following);
                        follow.setFollowing();
                    }
                }
                // Set even when responseRider is null.
                Constant.is_change=true;
            }else if(tag.contains("like")){
                if (responseRider != null) {
                    if (responseRider.data.newsPost.liked == 0) {
                        responseRider.data.newsPost.liked = 1;
                        likeDisLike.setIs_Like(responseRider.data.newsPost.liked);
                        likeDisLike.setView();
                    } else {
                        responseRider.data.newsPost.liked = 0;
                        likeDisLike.setIs_Like(responseRider.data.newsPost.liked);
                        likeDisLike.setView();
                    }
                }

                Constant.is_change=true;
            }
        } else {
            dismissProgress();
            toast.showToast(response);
        }
    }

    @Override
    public void onBackPressed() {
        // When opened with a "from" value containing "notification", going back starts
        // MainActivity in a new task that clears the existing one and then closes this screen;
        // otherwise the normal back behaviour applies.
        if(from!=null && from.contains("notification")){
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else{
            super.onBackPressed();
        }

    }
}
