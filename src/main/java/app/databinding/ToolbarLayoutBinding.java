/*
 * Binds a custom toolbar and five content views of a layout whose ConstraintLayout root is also
 * exposed as content. There is no inflate or getRoot, so bind takes an already inflated view. It
 * finds the toolbar first, takes the root as content, then checks the remaining IDs in order. It
 * throws a NullPointerException naming the first ID it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.fenvanix.utils.ui.CustomToolbar;

import app.resources.ViewIds;

public final class ToolbarLayoutBinding
{
  private final ConstraintLayout rootView;
  public final CustomToolbar toolbar;
  /**
   * Not looked up by ID: this is the view passed to bind, so it is the same object as rootView.
   */
  public final ConstraintLayout content;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView descriptionText;
  public final ImageView image;
  public final TextView footerText;
  private ToolbarLayoutBinding(ConstraintLayout rootView, CustomToolbar toolbar, ConstraintLayout content, TextView titleText, TextView subtitleText, TextView descriptionText, ImageView image, TextView footerText)
  {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.content = content;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.image = image;
    this.footerText = footerText;
  }

  public static ToolbarLayoutBinding bind(View view)
  {
    CustomToolbar toolbar; ;
    ConstraintLayout content; ;
    TextView titleText; ;
    TextView subtitleText; ;
    TextView descriptionText; ;
    ImageView image; ;
    TextView footerText; ;
    int id;
    id = ViewIds.toolbar;
    toolbar = (CustomToolbar) ViewBindings.findChildViewById(view, id);
    if (toolbar != null)
    {
      // The cast happens right after the toolbar is found, so a root that is not a
      // ConstraintLayout fails with ClassCastException before the text and image views are
      // checked.
      content = (ConstraintLayout)view;
      id = ViewIds.toolbarTitleText;
      titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText != null)
      {
        id = ViewIds.toolbarSubtitleText;
        subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText != null)
        {
          id = ViewIds.toolbarDescriptionText;
          descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
          if (descriptionText != null)
          {
            id = ViewIds.toolbarImage;
            image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image != null)
            {
              id = ViewIds.toolbarFooterText;
              footerText = (TextView) ViewBindings.findChildViewById(view, id);
              if (footerText != null)
              {
                return new ToolbarLayoutBinding((ConstraintLayout)view, toolbar, content, titleText, subtitleText, descriptionText, image, footerText);
              }
            }
          }
        }
      }
    }
    // If the toolbar is missing, id is still ViewIds.toolbar and the root has not been cast yet; a
    // later miss names the text or image ID that failed.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
