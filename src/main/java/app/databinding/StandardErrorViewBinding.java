/*
 * Wraps a view that must itself be a StandardErrorView, so bind's cast makes rootView and
 * standardErrorView the same object. With no inflate, it is built only by bind over an existing
 * view, as ListScreenBinding does for its error child.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import org.fenvanix.screens.error.StandardErrorView;

public final class StandardErrorViewBinding {
  @NonNull
  private final StandardErrorView rootView;

  @NonNull
  public final StandardErrorView standardErrorView;

  private StandardErrorViewBinding(@NonNull StandardErrorView rootView,
      @NonNull StandardErrorView standardErrorView) {
    this.rootView = rootView;
    this.standardErrorView = standardErrorView;
  }

  @NonNull
  public static StandardErrorViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StandardErrorView standardErrorView = (StandardErrorView) rootView;

    return new StandardErrorViewBinding((StandardErrorView) rootView, standardErrorView);
  }
}
