/*
 * Binds the card_image layout, whose root ConstraintLayout also serves as the content layout. bind
 * finds the required card view and image view by ID. inflate builds the tree and passes its root
 * to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding {
  private final ConstraintLayout rootView;

  public final MaterialCardView cardView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  public final ConstraintLayout contentLayout;

  public final ImageView imageView;

  private CardImageBinding(ConstraintLayout rootView, MaterialCardView cardView,
      ConstraintLayout contentLayout, ImageView imageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static CardImageBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(view, id);
      if (cardView != null) {
        // The root is cast rather than looked up, so a root of another type throws
        // ClassCastException here, before the image lookup runs.
        ConstraintLayout contentLayout = (ConstraintLayout) view;
        id = ViewIds.imageView;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
          // If the image is missing, control leaves the nested if and falls through to the throw
          // with id still set to ViewIds.imageView.
          return new CardImageBinding(contentLayout, cardView, contentLayout, imageView);
        }
      } else {
        break missingId;
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
