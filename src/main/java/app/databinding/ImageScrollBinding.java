/*
 * Binds an image and a LinearLayout container under a ScrollView root. Both inflate overloads go
 * through the three-argument form, which inflates unattached, optionally adds the root to parent
 * and then calls bind. bind looks up the image and then the container, and throws a
 * NullPointerException naming whichever is missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ImageScrollBinding
{
  private final ScrollView rootView;
  public final ImageView image;
  public final LinearLayout container;
  private ImageScrollBinding(ScrollView rootView, ImageView image, LinearLayout container)
  {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
  }

  public ScrollView getRoot()
  {
    return this.rootView;
  }

  /**
   * Creates a standalone layout: with a null parent and attachToParent false, addView is never
   * reached and no parent layout parameters are applied.
   */
  public static ImageScrollBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  public static ImageScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View root; ;
    root = inflater.inflate(LayoutIds.imageScroll, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }

    return bind(root);
  }

  public static ImageScrollBinding bind(View view)
  {
    ImageView image; ;
    LinearLayout container; ;
    int id;
    id = ViewIds.scrollImage;
    image = (ImageView) ViewBindings.findChildViewById(view, id);
    if (image != null)
    {
      id = ViewIds.scrollContainer;
      container = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (container != null)
      {
        return new ImageScrollBinding((ScrollView)view, image, container);
      }

    }
    // Reached on either miss; id then holds scrollImage if the image was absent and
    // scrollContainer otherwise.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
