/*
 * Finds the four child views of the standard error layout under a given root and keeps them in
 * public fields. bind looks them up in a fixed order and fails on the first one missing. The
 * constructor is private, so bind is the only way to build an instance.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * Binding for view_standard_error, merged into its StandardErrorView. The root is the view that the
 * layout was merged into.
 */
public final class StandardErrorBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final Button retryButton;

  private StandardErrorBinding(@NonNull ViewGroup rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull TextView descriptionView, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.retryButton = retryButton;
  }

  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static StandardErrorBinding bind(@NonNull View rootView) {
    // id always holds the ID last looked up, so a break leaves it naming the view that was not
    // found.
    int id;
    // A labeled block: each failed lookup breaks out to the throw below, while finding all four
    // views returns from inside the block.
    missingId: {
      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = ViewIds.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is cast to ViewGroup only after all four views were found.
      return new StandardErrorBinding((ViewGroup) rootView, imageView, titleView, descriptionView,
          retryButton);
    }
    // Turns the numeric ID into its resource name, so the message names the missing view rather
    // than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
