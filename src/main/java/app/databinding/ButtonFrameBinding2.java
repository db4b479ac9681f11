/*
 * Binds the button-frame layout. inflate builds it from LayoutIds.buttonFrame, and bind finds its
 * one required MaterialButton, throwing with that button's resource name when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ButtonFrameBinding2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  private ButtonFrameBinding2(@NonNull FrameLayout rootView,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFrameBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the root is inflated detached and then
    // added by hand.
    View root = inflater.inflate(LayoutIds.buttonFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFrameBinding2 bind(@NonNull View rootView) {
    int id = ViewIds.actionButton;
    MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new ButtonFrameBinding2((FrameLayout) rootView, actionButton);
  }
}
