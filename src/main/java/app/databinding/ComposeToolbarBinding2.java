/*
 * Binds the compose_toolbar layout. Its ConstraintLayout root holds a ComposeView, a FrameLayout,
 * a CustomToolbar, and two included layouts wrapped as HeaderBinding and FooterBinding. The
 * one-argument inflate delegates with no parent and no attaching. The three-argument form
 * inflates, may add the root to parent, and calls bind. bind resolves the views in a fixed order
 * and throws naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.fenvanix.utils.ui.CustomToolbar;

public final class ComposeToolbarBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the view with id footer, not from an id named after the field.
   */
  @NonNull
  public final FooterBinding contentBinding;

  @NonNull
  public final FrameLayout container;

  /**
   * Found under compose_content. container likewise comes from content_container.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final CustomToolbar toolbar;

  private ComposeToolbarBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FooterBinding contentBinding, @NonNull FrameLayout container,
      @NonNull ComposeView composeView, @NonNull HeaderBinding headerBinding,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.container = container;
    this.composeView = composeView;
    this.headerBinding = headerBinding;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no layout parameters for the root, so the root's
   * layout_ attributes from the XML are not applied. Use the three-argument form when sizing
   * matters.
   */
  @NonNull
  public static ComposeToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.compose_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeToolbarBinding2 bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    missingId: {
      id = ViewIds.compose_content;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // HeaderBinding.bind runs on the header view before the footer lookup. A failure inside it
      // surfaces before a missing footer would be reported.
      HeaderBinding binding__des_2 = HeaderBinding.bind(headerBinding);

      id = ViewIds.footer;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      FooterBinding binding__des = FooterBinding.bind(contentBinding);

      // The arguments are reordered to match the constructor's parameters. Because their types are
      // all distinct, a swap fails to compile.
      return new ComposeToolbarBinding2((ConstraintLayout) rootView, binding__des, container,
          composeView, binding__des_2, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
