/*
 * Binds the texts_image layout. inflate produces the tree and passes it to bind, which resolves
 * two text views and one image view by ID under a ConstraintLayout root and throws on the first
 * one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TextsImageBinding {
  private final ConstraintLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * Filled from the view with ID ViewIds.imageView. The field name and the ID differ, so look for
   * imageView in the layout when changing it.
   */
  public final ImageView iconView;

  private TextsImageBinding(ConstraintLayout rootView, TextView firstText, TextView secondText,
      ImageView iconView) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.iconView = iconView;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static TextsImageBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(view, id);
      if (firstText != null) {
        id = ViewIds.secondText;
        TextView secondText = ViewBindings.findChildViewById(view, id);
        if (secondText != null) {
          // Third and last lookup. With both texts present but no image, id stays
          // ViewIds.imageView and the exception names that resource.
          id = ViewIds.imageView;
          ImageView iconView = ViewBindings.findChildViewById(view, id);
          if (iconView != null) {
            return new TextsImageBinding((ConstraintLayout) view, firstText, secondText, iconView);
          }
        }
      } else {
        break missingId;
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TextsImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.texts_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
