/*
 * Binds the fifteen child views of a shimmer loading layout whose root is a ConstraintLayout.
 * There is no inflate, so the layout is bound from an existing view, as NestedScrollBinding does
 * for its shimmer section. bind looks up each ID in a fixed order through nested null checks and
 * casts each result to its widget type. It builds the binding only when all fifteen are found; on
 * the first miss it throws a NullPointerException naming that ID's resource, so a returned binding
 * never holds a null field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources.ViewIds;

public final class ShimmerLoadingBinding
{
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot() returns it.
   */
  private final ConstraintLayout rootView;
  public final ImageView avatar;
  public final TextView name;
  public final TextView subtitle;
  public final ImageView icon;
  public final TextView price;
  public final ImageView thumbnail;
  /**
   * The ShimmerFrameLayout found under ViewIds.shimmer, a child of the root rather than the root
   * itself.
   */
  public final ShimmerFrameLayout shimmer;
  /**
   * A second ConstraintLayout, found by ID below the root rather than taken from it, so it is a
   * different view from getRoot() even though both have the same type.
   */
  public final ConstraintLayout content;
  public final ProgressBar progress;
  public final TextView label;
  public final TextView caption;
  public final ImageView badge;
  /**
   * composeTop and composeBottom are separate ComposeView children with their own IDs, and both
   * must be present.
   */
  public final ComposeView composeTop;
  public final ComposeView composeBottom;
  public final ImageView arrow;
  private ShimmerLoadingBinding(ConstraintLayout rootView, ImageView avatar, TextView name, TextView subtitle, ImageView icon, TextView price, ImageView thumbnail, ShimmerFrameLayout shimmer, ConstraintLayout content, ProgressBar progress, TextView label, TextView caption, ImageView badge, ComposeView composeTop, ComposeView composeBottom, ImageView arrow)
  {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.subtitle = subtitle;
    this.icon = icon;
    this.price = price;
    this.thumbnail = thumbnail;
    this.shimmer = shimmer;
    this.content = content;
    this.progress = progress;
    this.label = label;
    this.caption = caption;
    this.badge = badge;
    this.composeTop = composeTop;
    this.composeBottom = composeBottom;
    this.arrow = arrow;
  }

  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }

  public static ShimmerLoadingBinding bind(View view)
  {
    ImageView avatar; ;
    TextView name; ;
    TextView subtitle; ;
    ImageView icon; ;
    TextView price; ;
    ImageView thumbnail; ;
    ShimmerFrameLayout shimmer; ;
    ConstraintLayout content; ;
    ProgressBar progress; ;
    TextView label; ;
    TextView caption; ;
    ImageView badge; ;
    ComposeView composeTop; ;
    ComposeView composeBottom; ;
    ImageView arrow; ;
    int id;
    // id tracks the lookup in progress, and each successful check moves it to the next ID, so on
    // failure it still holds the ID that was not found.
    id = ViewIds.avatar;
    avatar = (ImageView) ViewBindings.findChildViewById(view, id);
    if (avatar != null)
    {
      id = ViewIds.name;
      name = (TextView) ViewBindings.findChildViewById(view, id);
      if (name != null)
      {
        // Some IDs carry a shimmer prefix and others, such as avatar, name, price and thumbnail,
        // do not, while the field names drop the prefix; match fields to IDs by these assignments,
        // not by name.
        id = ViewIds.shimmerSubtitle;
        subtitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitle != null)
        {
          id = ViewIds.shimmerIcon;
          icon = (ImageView) ViewBindings.findChildViewById(view, id);
          if (icon != null)
          {
            id = ViewIds.price;
            price = (TextView) ViewBindings.findChildViewById(view, id);
            if (price != null)
            {
              id = ViewIds.thumbnail;
              thumbnail = (ImageView) ViewBindings.findChildViewById(view, id);
              if (thumbnail != null)
              {
                id = ViewIds.shimmer;
                shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
                if (shimmer != null)
                {
                  id = ViewIds.shimmerContentLayout;
                  content = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                  if (content != null)
                  {
                    id = ViewIds.progress;
                    progress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progress != null)
                    {
                      id = ViewIds.shimmerLabel;
                      label = (TextView) ViewBindings.findChildViewById(view, id);
                      if (label != null)
                      {
                        id = ViewIds.shimmerCaption;
                        caption = (TextView) ViewBindings.findChildViewById(view, id);
                        if (caption != null)
                        {
                          id = ViewIds.shimmerBadge;
                          badge = (ImageView) ViewBindings.findChildViewById(view, id);
                          if (badge != null)
                          {
                            id = ViewIds.composeTop;
                            composeTop = (ComposeView) ViewBindings.findChildViewById(view, id);
                            if (composeTop != null)
                            {
                              id = ViewIds.composeBottom;
                              composeBottom = (ComposeView) ViewBindings.findChildViewById(view, id);
                              if (composeBottom != null)
                              {
                                id = ViewIds.arrow;
                                arrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (arrow != null)
                                {
                                  // The root is cast to ConstraintLayout only here, so a root of
                                  // the wrong type is detected only after all fifteen lookups
                                  // succeed.
                                  return new ShimmerLoadingBinding((ConstraintLayout)view, avatar, name, subtitle, icon, price, thumbnail, shimmer, content, progress, label, caption, badge, composeTop, composeBottom, arrow);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if the first eleven views are present but the badge ID is not, every check
    // through caption passes, the badge check fails, and the message ends with the resource name
    // of ViewIds.shimmerBadge.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
