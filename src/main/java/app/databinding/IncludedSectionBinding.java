package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Binding for included_section, a frame that holds no view the code reads.
 */
public final class IncludedSectionBinding {
  @NonNull
  private final FrameLayout rootView;

  private IncludedSectionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedSectionBinding bind(@NonNull View rootView) {
    return new IncludedSectionBinding((FrameLayout) rootView);
  }
}
