/*
 * Binds a carousel layout that holds a ComposeView and a ViewPager2 under a ConstraintLayout root.
 * inflate builds it from LayoutIds.composeCarousel, and bind resolves both children, throwing for
 * the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ComposeCarouselBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Hosts Compose content supplied through setContent; bind only locates it and does not set any
   * content.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ViewPager2 viewPager;

  private ComposeCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. An attaching call with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds.composeCarousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeCarouselBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The Compose view is checked first, so when both views are missing the error names its id.
      id = ViewIds.carouselComposeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.carouselViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ComposeCarouselBinding((ConstraintLayout) rootView, composeView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
