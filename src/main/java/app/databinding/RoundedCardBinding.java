/*
 * Binds the rounded_card layout to typed fields. inflate creates the tree and calls bind, which
 * requires a card view and an image view under the root. bind reuses the root, a
 * RoundedConstraintLayout, as both rootView and contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

import org.fenvanix.utils.RoundedConstraintLayout;

public final class RoundedCardBinding {
  private final RoundedConstraintLayout rootView;

  public final MaterialCardView cardView;

  public final RoundedConstraintLayout contentLayout;

  public final ImageView imageView;

  private RoundedCardBinding(RoundedConstraintLayout rootView, MaterialCardView cardView,
      RoundedConstraintLayout contentLayout, ImageView imageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
  }

  public RoundedConstraintLayout getRootView() {
    return rootView;
  }

  public static RoundedCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false so the returned view is the layout root. Attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.rounded_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoundedCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView != null) {
        // Cast only after the card lookup succeeds. A root of another class throws
        // ClassCastException rather than the missing-view exception.
        RoundedConstraintLayout contentLayout = (RoundedConstraintLayout) rootView;
        id = ViewIds.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
          return new RoundedCardBinding(contentLayout, cardView, contentLayout, imageView);
        }
      } else {
        break missingId;
      }
    }
    // Reached either by the break when the card is absent or by falling out of the block when the
    // image is absent. In both cases id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
