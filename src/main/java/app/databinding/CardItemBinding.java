/*
 * Binds a card item layout: six direct child views plus a footer that is itself bound as a nested
 * ImageTextBinding. inflate creates the layout unattached, optionally adds it to parent, and hands
 * the root to bind. bind checks the IDs in a fixed order, ending with the footer container, and
 * throws a NullPointerException naming the first ID not found. The footer view goes to
 * ImageTextBinding.bind only after every earlier view has been found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class CardItemBinding
{
  private final ConstraintLayout rootView;
  public final MaterialCardView card;
  public final Guideline guideline;
  public final ImageView image;
  public final TextView title;
  public final TextView subtitle;
  public final ImageView badge;
  /**
   * Nested binding whose root is the view with ID cardItemFooter.
   */
  public final ImageTextBinding footer;
  private CardItemBinding(ConstraintLayout rootView, MaterialCardView card, Guideline guideline, ImageView image, TextView title, TextView subtitle, ImageView badge, ImageTextBinding footer)
  {
    this.rootView = rootView;
    this.card = card;
    this.guideline = guideline;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.badge = badge;
    this.footer = footer;
  }

  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }

  public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View root; ;
    root = inflater.inflate(LayoutIds.cardItem, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }

    return bind(root);
  }

  public static CardItemBinding bind(View view)
  {
    MaterialCardView card; ;
    Guideline guideline; ;
    ImageView image; ;
    TextView title; ;
    TextView subtitle; ;
    ImageView badge; ;
    ImageTextBinding footer; ;
    View footerView; ;
    int id;
    id = ViewIds.card;
    card = (MaterialCardView) ViewBindings.findChildViewById(view, id);
    if (card != null)
    {
      id = ViewIds.guideline;
      guideline = (Guideline) ViewBindings.findChildViewById(view, id);
      if (guideline != null)
      {
        id = ViewIds.cardItemImage;
        image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null)
        {
          id = ViewIds.cardItemTitle;
          title = (TextView) ViewBindings.findChildViewById(view, id);
          if (title != null)
          {
            id = ViewIds.cardItemSubtitle;
            subtitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitle != null)
            {
              // The badge is looked up under ViewIds.cornerImage, the same ID that
              // CameraPreviewBinding uses for its image, so this layout must define that ID.
              id = ViewIds.cornerImage;
              badge = (ImageView) ViewBindings.findChildViewById(view, id);
              if (badge != null)
              {
                id = ViewIds.cardItemFooter;
                // Found as a plain View with no cast, then handed to ImageTextBinding.bind as that
                // binding's root.
                footerView = ViewBindings.findChildViewById(view, id);
                if (footerView != null)
                {
                  // An exception thrown by the nested bind propagates from here, after the six
                  // outer views have already been found.
                  footer = app.databinding.ImageTextBinding.bind(footerView);
                  return new CardItemBinding((ConstraintLayout)view, card, guideline, image, title, subtitle, badge, footer);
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
