/*
 * Binds the list screen: a ConstraintLayout root with a toolbar, title, action button, content
 * containers, a RecyclerView and two nested sub-layouts. inflate builds the view, attaches it when
 * asked and delegates to bind, which looks up eight children in a fixed order and stops at the
 * first one absent. The error and footer children are wrapped in their own binding objects, so
 * callers reach them through errorView and footerView rather than as plain views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;
import org.fenvanix.utils.ui.CustomToolbar;

public final class ListScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Nested binding made by StandardErrorViewBinding.bind over the child with id errorView; its
   * standardErrorView is that same child.
   */
  @NonNull
  public final StandardErrorViewBinding errorView;

  @NonNull
  public final FooterBinding footerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout contentFrame,
      @NonNull CustomToolbar toolbar, @NonNull StandardErrorViewBinding errorView,
      @NonNull FooterBinding footerView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
    this.errorView = errorView;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent and
    // the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.errorView;
      // Kept as a plain View because it goes on to StandardErrorViewBinding.bind, which casts it;
      // if the child is not a StandardErrorView, that cast throws a ClassCastException that leaves
      // this method instead of the missing-id message.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      StandardErrorViewBinding binding_errorView = StandardErrorViewBinding.bind(errorView);

      id = ViewIds.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // Any exception from FooterBinding.bind leaves this method unchanged, not through the
      // missing-id message below.
      FooterBinding binding_footerView = FooterBinding.bind(footerView);

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ListScreenBinding((ConstraintLayout) rootView, actionButton, contentLayout,
          contentFrame, toolbar, binding_errorView, binding_footerView, recyclerView, titleText);
    }
    // Reached only through a break, with id holding the lookup that returned null; a missing
    // recyclerView after the six earlier views were found puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
