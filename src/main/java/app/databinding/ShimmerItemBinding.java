/*
 * Gives typed access to the views of the shimmer_item layout under a ConstraintLayout root:
 * images, texts, two ShimmerFrameLayout wrappers, two ProgressBars, two plain Views and two nested
 * ConstraintLayouts. bind checks fifteen ids in a fixed order and stops at the first one absent,
 * throwing with its resource name. Only when all fifteen are present does it cast the root and
 * build the immutable holder. inflate, declared after bind, creates the layout and delegates to
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  /**
   * A child looked up by the id content_layout. It is a different view from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * progressBottom and progressTop are both ProgressBars and sit next to each other in the
   * constructor, so swapping them in the call compiles without error.
   */
  @NonNull
  public final ProgressBar progressBottom;

  @NonNull
  public final ProgressBar progressTop;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View separator;

  @NonNull
  public final ShimmerFrameLayout shimmerBody;

  @NonNull
  public final ShimmerFrameLayout shimmerTitle;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  /**
   * The argument list at the end of bind is matched only by position. The compiler cannot tell
   * apart the four TextViews, the three ImageViews, the two Views, the two ProgressBars, the two
   * ShimmerFrameLayouts or the three ConstraintLayouts. Keep that call in this parameter order,
   * which is not the lookup order.
   */
  private ShimmerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider, @NonNull ImageView icon,
      @NonNull TextView labelText, @NonNull ConstraintLayout footerLayout,
      @NonNull ProgressBar progressBottom, @NonNull ProgressBar progressTop,
      @NonNull TextView priceText, @NonNull View separator,
      @NonNull ShimmerFrameLayout shimmerBody, @NonNull ShimmerFrameLayout shimmerTitle,
      @NonNull TextView subtitleText, @NonNull ImageView thumbnail, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.badge = badge;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.icon = icon;
    this.labelText = labelText;
    this.footerLayout = footerLayout;
    this.progressBottom = progressBottom;
    this.progressTop = progressTop;
    this.priceText = priceText;
    this.separator = separator;
    this.shimmerBody = shimmerBody;
    this.shimmerTitle = shimmerTitle;
    this.subtitleText = subtitleText;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run from badge, icon, shimmer_title and shimmer_body through to label_text. For
   * example, if both icon and price_text are absent, the break after icon fires first and the
   * message names icon.
   */
  @NonNull
  public static ShimmerItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    missingId: {
      id = ViewIds.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.shimmer_title;
      ShimmerFrameLayout shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      id = ViewIds.shimmer_body;
      ShimmerFrameLayout shimmerBody = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBody == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.progress_top;
      ProgressBar progressTop = ViewBindings.findChildViewById(rootView, id);
      if (progressTop == null) {
        break missingId;
      }

      id = ViewIds.progress_bottom;
      ProgressBar progressBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressBottom == null) {
        break missingId;
      }

      id = ViewIds.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all fifteen lookups. A root of
      // another type passes every check and then fails with ClassCastException.
      return new ShimmerItemBinding((ConstraintLayout) rootView, badge, contentLayout, divider,
          icon, labelText, footerLayout, progressBottom, progressTop, priceText, separator,
          shimmerBody, shimmerTitle, subtitleText, thumbnail, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent gives the root its layout parameters. The root is added to parent only when
   * attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
