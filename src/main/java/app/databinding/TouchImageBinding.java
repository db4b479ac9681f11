/*
 * Binds an ImageButton and a TouchImageView under a LinearLayout root. inflate creates the layout
 * unattached, adds it to parent only when attachToParent is true, and passes the root to bind.
 * bind finds the button and then the image view, and throws a NullPointerException naming the
 * first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import org.fenvanix.utils.touchimageview.TouchImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TouchImageBinding
{
  private final LinearLayout rootView;
  public final ImageButton button;
  public final TouchImageView imageView;
  private TouchImageBinding(LinearLayout rootView, ImageButton button, TouchImageView imageView)
  {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
  }

  public LinearLayout getRoot()
  {
    return this.rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws.
   */
  public static TouchImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View root; ;
    root = inflater.inflate(LayoutIds.touchImage, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }

    return bind(root);
  }

  public static TouchImageBinding bind(View view)
  {
    ImageButton button; ;
    TouchImageView imageView; ;
    int id;
    id = ViewIds.touchImageButton;
    button = (ImageButton) ViewBindings.findChildViewById(view, id);
    if (button != null)
    {
      id = ViewIds.touchImageView;
      imageView = (TouchImageView) ViewBindings.findChildViewById(view, id);
      if (imageView != null)
      {
        return new TouchImageBinding((LinearLayout)view, button, imageView);
      }

    }
    // For example, with the button present but no touchImageView child, id holds
    // ViewIds.touchImageView and the message names it.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
