/*
 * Binds the views of NewsDetailActivity's layout into that activity's fields, wires five click
 * handlers, and undoes all of it in unbind. The constructor looks up each view under the given
 * root and fails at once if one is missing or of the wrong type. It keeps every clickable view in
 * its own field so unbind can later detach its listener. ivCompLogo is both assigned to a field
 * and made clickable. ivBack, ivShareWithWp, ivShare and ivSendComment are held only here, for
 * their listeners.
 */
package com.alroria.policenama.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.EditText.RegularEditText;
import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private NewsDetailActivity target;

  /**
   * Each of these five view fields holds one clickable view found in the constructor. It is kept
   * only so unbind can remove the view's listener and release it.
   */
  private View view2131230929;

  private View view2131230926;

  private View view2131230947;

  private View view2131230946;

  private View view2131230944;

  /**
   * Uses the activity window's decor view as the search root. Every bound view must already be in
   * the content set on that window when this runs.
   */
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws an IllegalStateException naming the field or method when an id is
   * absent. The typed lookups also throw when a view is not of the declared class. So a layout
   * change that drops or retypes a view fails here instead of leaving a null field.
   */
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // ivCompLogo is both a field and a click source. It is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ivCompLogo, "field 'ivCompLogo' and method 'onClick'");
    target.ivCompLogo = Utils.castView(view, R.id.ivCompLogo, "field 'ivCompLogo'", CircleImageView.class);
    view2131230929 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap runs the handler once. This handler passes the clicked
    // view on to onClick(View). The other four call methods that take no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tvCompName, "field 'tvCompName'", RegularTextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", MediumTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", RegularTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", WebView.class);
    target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.ivNewsImage, "field 'ivNewsImage'", ImageView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tvPostTime, "field 'tvPostTime'", RegularTextView.class);
    target.tvCommenet = Utils.findRequiredViewAsType(source, R.id.tvCommenet, "field 'tvCommenet'", RegularTextView.class);
    target.rvRelatedNews = Utils.findRequiredViewAsType(source, R.id.rvRelatedNews, "field 'rvRelatedNews'", RecyclerView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", RegularEditText.class);
    target.llRelatedNews = Utils.findRequiredViewAsType(source, R.id.llRelatedNews, "field 'llRelatedNews'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.ivAdOne = Utils.findRequiredViewAsType(source, R.id.ivAdOne, "field 'ivAdOne'", ImageView.class);
    target.llAdOne = Utils.findRequiredViewAsType(source, R.id.llAdOne, "field 'llAdOne'", LinearLayout.class);
    target.ivAdTwo = Utils.findRequiredViewAsType(source, R.id.ivAdTwo, "field 'ivAdTwo'", ImageView.class);
    target.llAdTwo = Utils.findRequiredViewAsType(source, R.id.llAdTwo, "field 'llAdTwo'", LinearLayout.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", RegularTextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", RegularTextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.tvTotalShare = Utils.findRequiredViewAsType(source, R.id.tvTotalShare, "field 'tvTotalShare'", RegularTextView.class);
    target.flAdsOne = Utils.findRequiredViewAsType(source, R.id.flAdsOne, "field 'flAdsOne'", FrameLayout.class);
    target.flAdsTwo = Utils.findRequiredViewAsType(source, R.id.flAdsTwo, "field 'flAdsTwo'", FrameLayout.class);
    target.ivAdThree = Utils.findRequiredViewAsType(source, R.id.ivAdThree, "field 'ivAdThree'", ImageView.class);
    target.flAdsThree = Utils.findRequiredViewAsType(source, R.id.flAdsThree, "field 'flAdsThree'", FrameLayout.class);
    target.llAdThree = Utils.findRequiredViewAsType(source, R.id.llAdThree, "field 'llAdThree'", LinearLayout.class);
    // From here on the views are needed only for their click handlers, so they get no activity
    // field. The local view variable is reused for each one.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShareWithWp, "method 'sharewpNews'");
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharewpNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'shareNews'");
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSendComment, "method 'ivSendCommentCLick'");
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSendCommentCLick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before touching anything. A second call finds
    // null and throws.
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCompLogo = null;
    target.tvCompName = null;
    target.tvFollow = null;
    target.tvContent = null;
    target.tvDescription = null;
    target.ivNewsImage = null;
    target.tvPostTime = null;
    target.tvCommenet = null;
    target.rvRelatedNews = null;
    target.rvComment = null;
    target.etComment = null;
    target.llRelatedNews = null;
    target.llComment = null;
    target.ivAdOne = null;
    target.llAdOne = null;
    target.ivAdTwo = null;
    target.llAdTwo = null;
    target.tvView = null;
    target.tvLike = null;
    target.ivLike = null;
    target.tvTotalShare = null;
    target.flAdsOne = null;
    target.flAdsTwo = null;
    target.ivAdThree = null;
    target.flAdsThree = null;
    target.llAdThree = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the activity.
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
  }
}
