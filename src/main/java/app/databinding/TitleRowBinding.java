/*
 * Binds a LinearLayout root with a title text and an icon image. inflate hands the new tree to
 * bind, which checks both ids in turn and throws NullPointerException naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/** View binding for the {@code LayoutIds.titleRow} layout. */
public final class TitleRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  private TitleRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconView = iconView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row root as the return value. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(LayoutIds.titleRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = ViewIds.rowTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.rowIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Both children were found here. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new TitleRowBinding((LinearLayout) rootView, titleText, iconView);
    }
    // id is ViewIds.rowTitle if the title was missing, otherwise ViewIds.rowIcon, since only two
    // lookups can break here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
