/*
 * Wraps the button_frame layout. inflate creates the view tree and passes its root to bind. bind
 * looks up the single required button and stores it with the FrameLayout root, failing at once if
 * the button is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ButtonFrameBinding {
  private final FrameLayout rootView;

  public final MaterialButton button;

  private ButtonFrameBinding(FrameLayout rootView, MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the resource ID when no button child is found. The cast
   * assumes the root is a FrameLayout.
   */
  public static ButtonFrameBinding bind(View view) {
    int id = ViewIds.button;
    MaterialButton button = ViewBindings.findChildViewById(view, id);
    if (button == null) {
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ButtonFrameBinding((FrameLayout) view, button);
  }

  public static ButtonFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.button_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
