/*
 * Holds the header layout's root frame and the StandardErrorView found under it by id. bind looks
 * the error view up and returns a binding when it is found. Otherwise it leaves the labeled block,
 * so the error view's resource name goes into a NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import org.fenvanix.screens.error.StandardErrorView;

/**
 * Binding for header, the error view above a screen's content.
 */
public final class HeaderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StandardErrorView errorView;

  private HeaderBinding(@NonNull FrameLayout rootView, @NonNull StandardErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.errorView;
      StandardErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new HeaderBinding((FrameLayout) rootView, errorView);
    }
    // Only reached through the break, so id is the error view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
