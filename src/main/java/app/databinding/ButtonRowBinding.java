/*
 * Binds the image, button and title of a button row, and inflate places the layout directly inside
 * a caller-supplied parent. Callers cannot choose whether to attach, and there is no separate
 * root: the parent itself is searched for the three IDs in order. The first ID that is not found
 * is reported in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ButtonRowBinding
{
  private final View rootView;
  public final ImageView image;
  public final Button button;
  public final TextView title;
  private ButtonRowBinding(View rootView, ImageView image, Button button, TextView title)
  {
    this.rootView = rootView;
    this.image = image;
    this.button = button;
    this.title = title;
  }

  // The layout is inflated straight into the parent, which then serves as the root to bind.
  public static ButtonRowBinding inflate(LayoutInflater inflater, ViewGroup parent)
  {
    // A null parent is rejected before inflating, since the layout would have nowhere to go and
    // parent is the view that bind searches.
    if (parent == null)
    {
      throw new NullPointerException("parent");
    }

    inflater.inflate(LayoutIds.buttonRow, parent);
    // Because all of parent's children are searched in order, an earlier child of parent that
    // carries the same IDs would be matched before the newly added row.
    return bind(parent);
  }

  public static ButtonRowBinding bind(View view)
  {
    ImageView image; ;
    Button button; ;
    TextView title; ;
    int id;
    id = ViewIds.rowImage;
    image = (ImageView) ViewBindings.findChildViewById(view, id);
    if (image != null)
    {
      id = ViewIds.rowButton;
      button = (Button) ViewBindings.findChildViewById(view, id);
      if (button != null)
      {
        id = ViewIds.rowTitle;
        title = (TextView) ViewBindings.findChildViewById(view, id);
        if (title != null)
        {
          return new ButtonRowBinding(view, image, button, title);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
