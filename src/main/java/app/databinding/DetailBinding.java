/*
 * Binds nine child views of a detail screen whose root is a ScrollView. There is no inflate or
 * getRoot, so callers pass an already inflated view to bind. bind looks up the nine IDs in a fixed
 * order and casts each result to its widget type. It returns a binding only when all nine are
 * present and otherwise throws a NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class DetailBinding
{
  /**
   * Only the child views are public, so callers need their own reference to reach the root.
   */
  private final ScrollView rootView;
  public final TextView title;
  public final TextView subtitle;
  public final LinearLayout container;
  public final ImageView icon;
  public final TextView label;
  public final TextView value;
  public final TextView caption;
  public final TextView footer;
  /**
   * badge is a TextView here, while other bindings in this package hold their badge as an
   * ImageView; a layout that puts an ImageView under detailBadge fails the cast in bind.
   */
  public final TextView badge;
  private DetailBinding(ScrollView rootView, TextView title, TextView subtitle, LinearLayout container, ImageView icon, TextView label, TextView value, TextView caption, TextView footer, TextView badge)
  {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.container = container;
    this.icon = icon;
    this.label = label;
    this.value = value;
    this.caption = caption;
    this.footer = footer;
    this.badge = badge;
  }

  public static DetailBinding bind(View view)
  {
    TextView title; ;
    TextView subtitle; ;
    LinearLayout container; ;
    ImageView icon; ;
    TextView label; ;
    TextView value; ;
    TextView caption; ;
    TextView footer; ;
    TextView badge; ;
    int id;
    // id is updated before every lookup so that a failed check leaves the error naming that view.
    // For example, if the first five views exist but detailValue does not, the message is "Missing
    // required view with ID: " followed by detailValue's resource name.
    id = ViewIds.detailTitle;
    title = (TextView) ViewBindings.findChildViewById(view, id);
    if (title != null)
    {
      id = ViewIds.detailSubtitle;
      subtitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitle != null)
      {
        id = ViewIds.detailContainer;
        container = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (container != null)
        {
          id = ViewIds.detailIcon;
          icon = (ImageView) ViewBindings.findChildViewById(view, id);
          if (icon != null)
          {
            id = ViewIds.detailLabel;
            label = (TextView) ViewBindings.findChildViewById(view, id);
            if (label != null)
            {
              id = ViewIds.detailValue;
              value = (TextView) ViewBindings.findChildViewById(view, id);
              if (value != null)
              {
                id = ViewIds.detailCaption;
                caption = (TextView) ViewBindings.findChildViewById(view, id);
                if (caption != null)
                {
                  id = ViewIds.detailFooter;
                  footer = (TextView) ViewBindings.findChildViewById(view, id);
                  if (footer != null)
                  {
                    id = ViewIds.detailBadge;
                    badge = (TextView) ViewBindings.findChildViewById(view, id);
                    if (badge != null)
                    {
                      // The cast requires the root to be a ScrollView; any other root throws
                      // ClassCastException, and only after all nine children have been found.
                      return new DetailBinding((ScrollView)view, title, subtitle, container, icon, label, value, caption, footer, badge);
                    }
                  }
                }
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
