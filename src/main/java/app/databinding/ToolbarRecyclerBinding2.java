/*
 * Binds a ConstraintLayout root that is also exposed as contentLayout, plus a CustomToolbar and a
 * RecyclerView found beneath it. bind casts the root first, then resolves the toolbar and list
 * ids. It throws NullPointerException with the name of the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.fenvanix.utils.ui.CustomToolbar;

/** View binding for the {@code LayoutIds.toolbarRecycler} layout. */
public final class ToolbarRecyclerBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contentLayout and rootView hold the same object; bind assigns both from one cast.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ToolbarRecyclerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CustomToolbar toolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The return is the layout root because attachToRoot is false. attachToParent true adds it to
    // parent, which must then be non-null.
    View root = inflater.inflate(LayoutIds.toolbarRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRecyclerBinding2 bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException without any id being searched.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = ViewIds.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ToolbarRecyclerBinding2((ConstraintLayout) rootView, contentLayout, toolbar,
          recyclerView);
    }
    // Example: with the toolbar present but recyclerView absent, id holds ViewIds.recyclerView
    // when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
