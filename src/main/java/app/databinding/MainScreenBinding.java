/*
 * Binds the main screen layout, which nests three included layouts alongside a toolbar, a frame
 * container and an empty-state text. bind takes contentLayout from the root itself and looks up
 * the rest by id. For each included layout it finds the child view and hands it to that layout's
 * own binding class, storing the nested binding rather than the raw view. Each nested bind runs
 * before the next lookup, so if one throws, the later views are never searched.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.fenvanix.utils.ui.CustomToolbar;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class MainScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * A whole binding for an included part of the screen; its views are reached through this
   * object's fields.
   */
  @NonNull
  public final StandardErrorViewBinding headerPanel;

  @NonNull
  public final DetailBinding filterPanel;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FooterBinding footerPanel;

  private MainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CustomToolbar toolbar,
      @NonNull StandardErrorViewBinding headerPanel, @NonNull DetailBinding filterPanel,
      @NonNull FrameLayout frameContainer, @NonNull TextView emptyText,
      @NonNull FooterBinding footerPanel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.headerPanel = headerPanel;
    this.filterPanel = filterPanel;
    this.frameContainer = frameContainer;
    this.emptyText = emptyText;
    this.footerPanel = footerPanel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. An attaching call needs a non-null parent because the root is
    // then added by hand.
    View root = inflater.inflate(LayoutIds.mainScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The content layout is the root itself, cast without a lookup, since findChildViewById
      // searches only the root's descendants. This cast is also the first step to fail when the
      // root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.headerPanel;
      // Found as a plain View by its id and only then bound, so a missing include is reported here
      // with this layout's id.
      View headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method; the missingId block
      // handles only null lookups.
      StandardErrorViewBinding binding_headerPanel = StandardErrorViewBinding.bind(headerPanel);

      id = ViewIds.filterPanel;
      View filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }
      DetailBinding binding_filterPanel = DetailBinding.bind(filterPanel);

      id = ViewIds.mainFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.footerPanel;
      View footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }
      // Bound last, after every other view of this screen was found.
      FooterBinding binding_footerPanel = FooterBinding.bind(footerPanel);

      // contentLayout and the first argument are the same root view.
      return new MainScreenBinding((ConstraintLayout) rootView, contentLayout, toolbar,
          binding_headerPanel, binding_filterPanel, frameContainer, emptyText, binding_footerPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
