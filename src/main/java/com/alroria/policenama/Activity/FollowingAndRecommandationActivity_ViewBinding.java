/*
 * Connects a FollowingAndRecommandationActivity to its layout. The constructor looks up twelve
 * views by id and stores them in the activity's fields. It then attaches click listeners to six
 * more views, and each of those listeners calls target.onViewClicked with the clicked view. unbind
 * reverses all of this: it nulls the activity's fields and detaches the listeners. It can run once
 * per binding, and a second call throws. Every lookup is required, so a layout that lacks any of
 * these ids, or has one with the wrong view type, fails here in the constructor rather than later
 * with a null field.
 */
package com.alroria.policenama.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alroria.policenama.R;

/**
 * Binds the six lists and their six sections, and routes the six "see all" buttons to
 * onViewClicked. The header views are set up by setHeader, not here.
 */
public class FollowingAndRecommandationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private FollowingAndRecommandationActivity target;

  /**
   * The six click views are kept only so unbind can remove their listeners; the activity holds no
   * field for them.
   */
  private View viewSeeAllFollowedLocation;
  private View viewSeeAllFollowedTopics;
  private View viewSellAllFollowdNews;
  private View viewSeeAllRecommendedLocation;
  private View viewSeeAllRecommendedTopics;
  private View viewSeeAllRecommended;

  /**
   * Binds against the whole window through its decor view, so it must run after setContentView has
   * put the layout in place, or every required lookup throws.
   */
  public FollowingAndRecommandationActivity_ViewBinding(FollowingAndRecommandationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowingAndRecommandationActivity_ViewBinding(final FollowingAndRecommandationActivity target,
      View source) {
    this.target = target;

    // Reused for each of the six click views in turn; each lookup's result is copied into its own
    // field before the next lookup replaces it.
    View view;
    target.rvFollowedNews = Utils.findRequiredViewAsType(source, R.id.rvFollowedNews, "field 'rvFollowedNews'", RecyclerView.class);
    target.rvRecommendedNews = Utils.findRequiredViewAsType(source, R.id.rvRecommendedNews, "field 'rvRecommendedNews'", RecyclerView.class);
    target.rvFollowedTopics = Utils.findRequiredViewAsType(source, R.id.rvFollowedTopics, "field 'rvFollowedTopics'", RecyclerView.class);
    target.rvRecommendedTopics = Utils.findRequiredViewAsType(source, R.id.rvRecommendedTopics, "field 'rvRecommendedTopics'", RecyclerView.class);
    target.rvFollowedLocation = Utils.findRequiredViewAsType(source, R.id.rvFollowedLocation, "field 'rvFollowedLocation'", RecyclerView.class);
    target.rvRecommendedLocation = Utils.findRequiredViewAsType(source, R.id.rvRecommendedLocation, "field 'rvRecommendedLocation'", RecyclerView.class);
    target.flchannel = Utils.findRequiredViewAsType(source, R.id.flchannel, "field 'flchannel'", LinearLayout.class);
    target.flLocation = Utils.findRequiredViewAsType(source, R.id.flLocation, "field 'flLocation'", LinearLayout.class);
    target.rechannel = Utils.findRequiredViewAsType(source, R.id.rechannel, "field 'rechannel'", LinearLayout.class);
    target.reLocation = Utils.findRequiredViewAsType(source, R.id.reLocation, "field 'reLocation'", LinearLayout.class);
    target.flTopic = Utils.findRequiredViewAsType(source, R.id.flTopic, "field 'flTopic'", LinearLayout.class);
    target.reTopic = Utils.findRequiredViewAsType(source, R.id.reTopic, "field 'reTopic'", LinearLayout.class);
    // The description string is what ButterKnife puts into the exception message when this id is
    // missing, naming the method that needed the view.
    view = Utils.findRequiredView(source, R.id.tvSeeAllFollowedLocation, "method 'onViewClicked'");
    viewSeeAllFollowedLocation = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, and this holds across all such listeners, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six buttons share this one handler, which receives the view itself so it can branch
        // on the view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeAllFollowedTopics, "method 'onViewClicked'");
    viewSeeAllFollowedTopics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id is used exactly as spelled in R.id.tvSellAllFollowdNews; renaming it in the layout
    // means changing this lookup as well.
    view = Utils.findRequiredView(source, R.id.tvSellAllFollowdNews, "method 'onViewClicked'");
    viewSellAllFollowdNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeAllRecommendedLocation, "method 'onViewClicked'");
    viewSeeAllRecommendedLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeAllRecommendedTopics, "method 'onViewClicked'");
    viewSeeAllRecommendedTopics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeAllRecommended, "method 'onViewClicked'");
    viewSeeAllRecommended = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FollowingAndRecommandationActivity target = this.target;
    // After the first call target is null, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be collected even if this binding object outlives
    // it.
    this.target = null;

    // Code that touches these fields after unbind gets a NullPointerException instead of working
    // on a layout that is no longer attached.
    target.rvFollowedNews = null;
    target.rvRecommendedNews = null;
    target.rvFollowedTopics = null;
    target.rvRecommendedTopics = null;
    target.rvFollowedLocation = null;
    target.rvRecommendedLocation = null;
    target.flchannel = null;
    target.flLocation = null;
    target.rechannel = null;
    target.reLocation = null;
    target.flTopic = null;
    target.reTopic = null;

    // Removing each listener drops the reference to the activity that the anonymous listener keeps
    // alive through the view.
    viewSeeAllFollowedLocation.setOnClickListener(null);
    viewSeeAllFollowedLocation = null;
    viewSeeAllFollowedTopics.setOnClickListener(null);
    viewSeeAllFollowedTopics = null;
    viewSellAllFollowdNews.setOnClickListener(null);
    viewSellAllFollowdNews = null;
    viewSeeAllRecommendedLocation.setOnClickListener(null);
    viewSeeAllRecommendedLocation = null;
    viewSeeAllRecommendedTopics.setOnClickListener(null);
    viewSeeAllRecommendedTopics = null;
    viewSeeAllRecommended.setOnClickListener(null);
    viewSeeAllRecommended = null;
  }
}
