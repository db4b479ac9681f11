/*
 * Binds a ConstraintLayout root holding a floating action button, a frame container, a
 * CustomToolbar, a linear footer, a RecyclerView and two included sections that are wrapped in
 * their own binding classes. Both inflate overloads feed bind, which resolves the ids in
 * declaration order. For the two included sections, bind passes the found view on to
 * StandardErrorViewBinding.bind and FooterBinding.bind. The first missing id is reported through a
 * NullPointerException carrying its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.fenvanix.utils.ui.CustomToolbar;

/** View binding for the {@code LayoutIds.fabList} layout. */
public final class FabListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final StandardErrorViewBinding headerSection;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FooterBinding section;

  @NonNull
  public final RecyclerView recyclerView;

  private FabListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout containerLayout,
      @NonNull CustomToolbar toolbar, @NonNull StandardErrorViewBinding headerSection,
      @NonNull LinearLayout footerLayout, @NonNull FooterBinding section,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fab = fab;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
    this.headerSection = headerSection;
    this.footerLayout = footerLayout;
    this.section = section;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the returned root is detached and carries no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value on the layout root. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(LayoutIds.fabList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = ViewIds.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.headerSection;
      // Looked up as a plain View because the typed object stored is the nested binding built from
      // it, not the view itself.
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown while binding the header's own
      // children leaves this method before footerLayout or any later id is checked.
      StandardErrorViewBinding binding_headerSection = StandardErrorViewBinding.bind(headerSection);

      id = ViewIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      // The footer section is wrapped the same way; its binding, not the raw view, is what the
      // section field holds.
      FooterBinding binding_section = FooterBinding.bind(section);

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FabListBinding((ConstraintLayout) rootView, fab, containerLayout, toolbar,
          binding_headerSection, footerLayout, binding_section, recyclerView);
    }
    // id holds whichever lookup failed last. For example, a layout lacking only recyclerView
    // reaches here after both nested bindings were already built, and the message names
    // ViewIds.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
