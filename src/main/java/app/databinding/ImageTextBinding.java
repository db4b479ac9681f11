/*
 * Binds an already inflated layout whose root is a ConstraintLayout, finding an image child and a
 * text child by id and keeping them with the root. It has no inflate, so bind over a caller's
 * existing view is the only way to build it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView, since bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView;

  private ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout container, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.container = container;
    this.textView = textView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed; with
      // the image found but the text missing, the message carries the resource name of
      // imageTextText.
      id = ViewIds.imageTextImage;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.imageTextText;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ImageTextBinding((ConstraintLayout) rootView, imageView, container, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
