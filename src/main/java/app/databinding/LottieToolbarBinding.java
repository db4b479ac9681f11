/*
 * Binds the lottie_toolbar layout: a ConstraintLayout root holding a CustomToolbar, an included
 * header wrapped in HeaderBinding, a LottieAnimationView, a WebView and two FrameLayouts. inflate
 * creates the layout and hands its root to bind. bind resolves the views in order and either
 * returns a fully populated binding or throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.fenvanix.utils.ui.CustomToolbar;

public final class LottieToolbarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Not a child view. bind sets it to the root itself, so contentLayout and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * leftContainer and rightContainer are both FrameLayouts, so the compiler does not check their
   * order in the call at the end of bind. Likewise, rootView and contentLayout are both
   * ConstraintLayouts.
   */
  private LottieToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout leftContainer, @NonNull HeaderBinding headerBinding,
      @NonNull FrameLayout rightContainer, @NonNull CustomToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.leftContainer = leftContainer;
    this.headerBinding = headerBinding;
    this.rightContainer = rightContainer;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not turned into LayoutParams. The root is
   * also not attached anywhere.
   */
  @NonNull
  public static LottieToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.lottie_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup. A root of the wrong type therefore fails with
   * ClassCastException ahead of any missing-id error.
   */
  @NonNull
  public static LottieToolbarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header's own binding is created before the animation, web and container lookups. If it
      // throws, those ids are never checked.
      HeaderBinding binding__des = HeaderBinding.bind(headerBinding);

      id = ViewIds.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ViewIds.left_container;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ViewIds.right_container;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // The same root object fills both the rootView and contentLayout parameters.
      return new LottieToolbarBinding((ConstraintLayout) rootView, animationView, contentLayout,
          leftContainer, binding__des, rightContainer, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
