/*
 * Binds a ConstraintLayout root with four text views and an icon from the stats-card layout.
 * inflate builds the tree, and bind resolves the five ids in order. It returns the holder when all
 * exist, or throws NullPointerException with the resource name of the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/** View binding for the {@code LayoutIds.statsCard} layout. */
public final class StatsCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView iconView;

  private StatsCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView captionText,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.iconView = iconView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card root itself because attachToRoot is false, while a non-null
    // parent still gives it matching LayoutParams. Adding it is left to the attachToParent branch,
    // which needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.statsCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = ViewIds.statsName;
      // A null result means no child tree of rootView carries this id, which includes the case
      // where rootView is not a ViewGroup at all.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.statsValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.statsLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.statsCaption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.statsIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new StatsCardBinding((ConstraintLayout) rootView, nameText, valueText, labelText,
          captionText, iconView);
    }
    // Example: a card missing only statsIcon passes four lookups and breaks with id equal to
    // ViewIds.statsIcon, whose name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
