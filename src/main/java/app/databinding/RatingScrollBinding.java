/*
 * Binds an image, a LinearLayout container and a RatingBar under a ScrollView root. The
 * one-argument inflate passes no parent to the three-argument form. That form inflates unattached,
 * adds the root to parent only when asked, and calls bind. bind checks the three IDs in order and
 * throws a NullPointerException naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class RatingScrollBinding
{
  private final ScrollView rootView;
  public final ImageView image;
  public final LinearLayout container;
  public final RatingBar ratingBar;
  private RatingScrollBinding(ScrollView rootView, ImageView image, LinearLayout container, RatingBar ratingBar)
  {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.ratingBar = ratingBar;
  }

  public ScrollView getRoot()
  {
    return this.rootView;
  }

  public static RatingScrollBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, which is why the one-argument
   * overload passes false.
   */
  public static RatingScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View root; ;
    root = inflater.inflate(LayoutIds.ratingScroll, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }

    return bind(root);
  }

  public static RatingScrollBinding bind(View view)
  {
    ImageView image; ;
    LinearLayout container; ;
    RatingBar ratingBar; ;
    int id;
    id = ViewIds.ratingImage;
    image = (ImageView) ViewBindings.findChildViewById(view, id);
    if (image != null)
    {
      id = ViewIds.ratingContainer;
      container = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (container != null)
      {
        id = ViewIds.ratingBar;
        // The view under ratingBar must be a RatingBar or a subclass of it; any other widget type
        // throws ClassCastException instead of the missing-view error.
        ratingBar = (RatingBar) ViewBindings.findChildViewById(view, id);
        if (ratingBar != null)
        {
          return new RatingScrollBinding((ScrollView)view, image, container, ratingBar);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
