/*
 * Binds three text views, a divider, a content field and a last text view of a list layout.
 * inflate creates the layout unattached, optionally adds it to parent, and passes its root to
 * bind. bind checks the IDs in order and throws a NullPointerException naming the first missing
 * one. content is not looked up by ID but is the root itself, so content and getRoot() refer to
 * the same ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TextListBinding
{
  private final ConstraintLayout rootView;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  /**
   * Typed as a plain View, so any widget under ViewIds.divider is accepted without a cast.
   */
  public final View divider;
  public final ConstraintLayout content;
  public final TextView lastText;
  private TextListBinding(ConstraintLayout rootView, TextView firstText, TextView secondText, TextView thirdText, View divider, ConstraintLayout content, TextView lastText)
  {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.divider = divider;
    this.content = content;
    this.lastText = lastText;
  }

  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }

  public static TextListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View root; ;
    root = inflater.inflate(LayoutIds.textList, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }

    return bind(root);
  }

  public static TextListBinding bind(View view)
  {
    TextView firstText; ;
    TextView secondText; ;
    TextView thirdText; ;
    View divider; ;
    ConstraintLayout content; ;
    TextView lastText; ;
    int id;
    id = ViewIds.firstText;
    firstText = (TextView) ViewBindings.findChildViewById(view, id);
    if (firstText != null)
    {
      id = ViewIds.secondText;
      secondText = (TextView) ViewBindings.findChildViewById(view, id);
      if (secondText != null)
      {
        id = ViewIds.thirdText;
        thirdText = (TextView) ViewBindings.findChildViewById(view, id);
        if (thirdText != null)
        {
          id = ViewIds.divider;
          divider = ViewBindings.findChildViewById(view, id);
          if (divider != null)
          {
            // Assigned only after the divider is found and before the last lookup; a root that is
            // not a ConstraintLayout throws ClassCastException here, before lastText is checked.
            content = (ConstraintLayout)view;
            id = ViewIds.lastText;
            lastText = (TextView) ViewBindings.findChildViewById(view, id);
            if (lastText != null)
            {
              return new TextListBinding((ConstraintLayout)view, firstText, secondText, thirdText, divider, content, lastText);
            }
          }
        }
      }
    }
    // For example, a layout missing only lastText reports the lastText ID, because id was set to
    // it just before the failing lookup.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
