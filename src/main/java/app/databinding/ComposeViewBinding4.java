/*
 * Binds a layout whose root view is itself a ComposeView, so the root and composeView are one
 * object. inflate creates the view without attaching it, adds it to parent when asked, and hands
 * it to bind, which only casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import app.resources.LayoutIds;

public final class ComposeViewBinding4 {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ComposeViewBinding4(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeViewBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply parent's layout params without attaching,
    // so the addView below is the only attach.
    View root = inflater.inflate(LayoutIds.compose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeViewBinding4 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView composeView = (ComposeView) rootView;

    return new ComposeViewBinding4((ComposeView) rootView, composeView);
  }
}
