package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Binding for footer_panel, a frame that holds no view the code reads.
 */
public final class FooterPanelBinding {
  @NonNull
  private final FrameLayout rootView;

  private FooterPanelBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterPanelBinding bind(@NonNull View rootView) {
    return new FooterPanelBinding((FrameLayout) rootView);
  }
}
