/*
 * Binds the product screen's top banner: a LinearLayout root with the CustomToolbar, the frame
 * that holds the error view, and the StandardErrorView. bind finds the three views in order below
 * the root and builds the binding only when every one exists.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import org.fenvanix.screens.error.StandardErrorView;
import org.fenvanix.utils.ui.CustomToolbar;

/**
 * Binding for top_banner, the product screen's toolbar with its error view below.
 */
public final class TopBannerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final FrameLayout errorViewContainer;

  @NonNull
  public final StandardErrorView errorView;

  private TopBannerBinding(@NonNull LinearLayout rootView, @NonNull CustomToolbar customToolbar,
      @NonNull FrameLayout errorViewContainer, @NonNull StandardErrorView errorView) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.errorViewContainer = errorViewContainer;
    this.errorView = errorView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBannerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup breaks out, id names that view and the views
    // after it are not looked for.
    int id;
    missingId: {
      id = ViewIds.customToolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = ViewIds.errorViewContainer;
      FrameLayout errorViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorViewContainer == null) {
        break missingId;
      }

      // The error view is searched for from the root, not from its container.
      id = ViewIds.errorView;
      StandardErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new TopBannerBinding((LinearLayout) rootView, customToolbar, errorViewContainer,
          errorView);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
