/*
 * Looks up the six child views of a button card layout by ID and keeps them in final fields;
 * inflate creates the layout and hands its root to bind. bind checks each ID in a fixed order,
 * stops at the first view it cannot find, and throws a NullPointerException naming that ID's
 * resource, so a returned binding never holds a null field. The root must be a ConstraintLayout,
 * because bind casts it to one when it builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ButtonCardBinding
{
  /**
   * Private and reached through getRoot(); every public field is a view found below this root.
   */
  private final ConstraintLayout rootView;
  public final MaterialButton button;
  public final ImageView imageLeft;
  public final ImageView imageRight;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView detailText;
  private ButtonCardBinding(ConstraintLayout rootView, MaterialButton button, ImageView imageLeft, ImageView imageRight, TextView titleText, TextView subtitleText, TextView detailText)
  {
    this.rootView = rootView;
    this.button = button;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }

  /**
   * The inflater is told not to attach, so parent only supplies layout parameters and the root is
   * added to it here exactly once when attachToParent is true; in that case parent must be
   * non-null or addView throws.
   */
  public static ButtonCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View root; ;
    root = inflater.inflate(LayoutIds.buttonCard, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }

    return bind(root);
  }

  public static ButtonCardBinding bind(View view)
  {
    MaterialButton button; ;
    ImageView imageLeft; ;
    ImageView imageRight; ;
    TextView titleText; ;
    TextView subtitleText; ;
    TextView detailText; ;
    int id;
    // id always holds the ID being looked up, so a failed check leaves it on the missing view. For
    // example, if the button and both images exist but the title does not, the message names the
    // resource for ViewIds.cardTitleText.
    id = ViewIds.cardButton;
    button = (MaterialButton) ViewBindings.findChildViewById(view, id);
    if (button != null)
    {
      id = ViewIds.cardImageLeft;
      imageLeft = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageLeft != null)
      {
        id = ViewIds.cardImageRight;
        imageRight = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageRight != null)
        {
          id = ViewIds.cardTitleText;
          titleText = (TextView) ViewBindings.findChildViewById(view, id);
          if (titleText != null)
          {
            id = ViewIds.cardSubtitleText;
            subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null)
            {
              id = ViewIds.cardDetailText;
              detailText = (TextView) ViewBindings.findChildViewById(view, id);
              if (detailText != null)
              {
                return new ButtonCardBinding((ConstraintLayout)view, button, imageLeft, imageRight, titleText, subtitleText, detailText);
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
