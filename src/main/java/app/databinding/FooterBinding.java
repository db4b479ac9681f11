/*
 * Holds the footer layout's root frame and its ProgressWheel, found under the root by id when bind
 * runs. Inside the labeled block, bind either returns a binding or breaks out with id still
 * holding the id it failed to find. After the block, that id becomes a resource name in the thrown
 * exception.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;

import app.resources.ViewIds;

/**
 * Binding for footer, the loading wheel that a screen shows while its content loads.
 */
public final class FooterBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressWheel progressBar;

  private FooterBinding(@NonNull FrameLayout rootView, @NonNull ProgressWheel progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.progressBar;
      ProgressWheel progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new FooterBinding((FrameLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
