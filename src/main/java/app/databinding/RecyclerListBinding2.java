/*
 * Gives typed access to a RecyclerView and three TextViews inside a ConstraintLayout root. Callers
 * either inflate the layout or bind an existing view. bind checks the four ids in a fixed order
 * and either returns a complete holder or throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binding for titled_recycler_list (recycler_list is RecyclerListBinding's LinearLayout). Field
 * names differ from their IDs: titleText comes from list_title, subtitleText from list_subtitle and
 * footerText from list_footer.
 */
public final class RecyclerListBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  /**
   * Three of the parameters are TextViews, and their order here (subtitle, title, footer) differs
   * from the lookup order in bind (title, subtitle, footer). A swapped argument at the call site
   * compiles and points a field at the wrong view.
   */
  private RecyclerListBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemList,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. When
   * attachToParent is false, parent only provides layout parameters.
   */
  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.titled_recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // If list_title is missing, the block exits at once with id still set to list_title. The
    // message names list_title even when item_list is missing too.
    missingId: {
      id = ViewIds.list_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.list_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.list_footer;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four views are found. A root of
      // another type then throws ClassCastException.
      return new RecyclerListBinding2((ConstraintLayout) rootView, itemList, subtitleText, titleText,
          footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
