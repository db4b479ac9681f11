/*
 * Binds a ConstraintLayout root with fourteen views below it from the shimmer-list layout: three
 * ComposeViews, two ImageViews, six TextViews, a ShimmerFrameLayout and two ConstraintLayouts.
 * inflate creates the tree, and bind looks each id up in the constructor's parameter order. A
 * holder is returned only after all fourteen are found. Any absent id stops the chain at once and
 * surfaces as a NullPointerException carrying that id's resource name, so later ids are not
 * searched.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding for the {@code LayoutIds.shimmerList} layout. */
public final class ShimmerListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView noteText;

  /**
   * The ShimmerFrameLayout is held like any other child. Nothing here starts or stops its effect,
   * so that is left to the code using the binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * contentLayout and footerLayout are ConstraintLayouts found below the root; they are separate
   * lookups from the root itself, which is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ComposeView secondComposeView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ComposeView footerComposeView;

  private ShimmerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ImageView imageView, @NonNull TextView titleText,
      @NonNull ImageView secondImageView, @NonNull TextView subtitleText,
      @NonNull TextView valueText, @NonNull TextView noteText,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView detailText,
      @NonNull TextView footerText, @NonNull ConstraintLayout contentLayout,
      @NonNull ComposeView secondComposeView, @NonNull ConstraintLayout footerLayout,
      @NonNull ComposeView footerComposeView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.secondImageView = secondImageView;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.shimmerLayout = shimmerLayout;
    this.detailText = detailText;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
    this.secondComposeView = secondComposeView;
    this.footerLayout = footerLayout;
    this.footerComposeView = footerComposeView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false. A non-null parent
    // is needed only when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(LayoutIds.shimmerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each assignment to id comes before its search, keeping id in step with the view being
    // checked so the code after the block can name it.
    missingId: {
      id = ViewIds.shimmerCompose;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.shimmerImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.shimmerTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.shimmerSecondImage;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = ViewIds.shimmerSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.shimmerValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.shimmerNote;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.shimmerLayout;
      // The generic result of findChildViewById is cast to ShimmerFrameLayout on assignment. A
      // view of another class under this id therefore throws ClassCastException here instead of
      // yielding null.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.shimmerDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.shimmerFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.shimmerContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.shimmerSecondCompose;
      ComposeView secondComposeView = ViewBindings.findChildViewById(rootView, id);
      if (secondComposeView == null) {
        break missingId;
      }

      id = ViewIds.shimmerFooterLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.shimmerFooterCompose;
      ComposeView footerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (footerComposeView == null) {
        break missingId;
      }

      // Only reachable with all fourteen references non-null. The root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ShimmerListBinding((ConstraintLayout) rootView, composeView, imageView, titleText,
          secondImageView, subtitleText, valueText, noteText, shimmerLayout, detailText, footerText,
          contentLayout, secondComposeView, footerLayout, footerComposeView);
    }
    // Example: if shimmerFooterLayout is missing, twelve lookups succeed and the thirteenth breaks
    // out with id equal to ViewIds.shimmerFooterLayout; shimmerFooterCompose is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
