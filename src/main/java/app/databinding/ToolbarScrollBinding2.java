/*
 * Binds a ConstraintLayout root, also exposed as contentLayout, with a CustomToolbar, a ScrollView
 * and three included sections wrapped by SearchBarBinding, FooterBinding and TextListBinding. Both
 * inflate overloads reach bind, which casts the root and then resolves the ids in order. Each
 * included section's view goes to its own bind before the next lookup. The first missing id ends
 * the chain with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.fenvanix.utils.ui.CustomToolbar;

/** View binding for the {@code LayoutIds.toolbarScroll} layout. */
public final class ToolbarScrollBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, assigned from the single cast in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final SearchBarBinding searchBar;

  @NonNull
  public final FooterBinding section;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextListBinding bottomSheet;

  private ToolbarScrollBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CustomToolbar toolbar,
      @NonNull SearchBarBinding searchBar, @NonNull FooterBinding section,
      @NonNull ScrollView scrollView, @NonNull TextListBinding bottomSheet) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.searchBar = searchBar;
    this.section = section;
    this.scrollView = scrollView;
    this.bottomSheet = bottomSheet;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarScrollBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment leave the root detached, without LayoutParams supplied by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarScrollBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.toolbarScroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarScrollBinding2 bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a ConstraintLayout fails with ClassCastException
    // before any lookup or nested bind runs.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = ViewIds.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Nested binds run as soon as their view is found. An exception from SearchBarBinding.bind
      // therefore leaves this method before section, scrollView and bottomSheet are looked up.
      SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);

      id = ViewIds.section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      FooterBinding binding_section = FooterBinding.bind(section);

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Only the wrapping binding is kept for the bottom sheet; no field here holds its raw view.
      TextListBinding binding_bottomSheet = TextListBinding.bind(bottomSheet);

      return new ToolbarScrollBinding2((ConstraintLayout) rootView, contentLayout, toolbar,
          binding_searchBar, binding_section, scrollView, binding_bottomSheet);
    }
    // Example: if section is absent, the toolbar lookup succeeds and binding_searchBar is built,
    // then id stays ViewIds.section for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
