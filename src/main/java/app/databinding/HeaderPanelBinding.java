package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Binding for header_panel, a frame that holds no view the code reads.
 */
public final class HeaderPanelBinding {
  @NonNull
  private final FrameLayout rootView;

  private HeaderPanelBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPanelBinding bind(@NonNull View rootView) {
    return new HeaderPanelBinding((FrameLayout) rootView);
  }
}
