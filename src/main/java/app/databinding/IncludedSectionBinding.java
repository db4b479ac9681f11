/*
 * Wraps the root frame of the not-supported layout and three views under it. bind only casts the
 * root to FrameLayout and hands it to the constructor, which looks up the toolbar, the name text
 * and the scan-next text by their R ids.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.fenvanix.R;
import org.fenvanix.utils.ui.CustomToolbar;

/**
 * Binding for included_section, the product screen's "not supported" view: its toolbar, the
 * product's name and the "scan next" action.
 */
public final class IncludedSectionBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout notSupportedProductViewContainer;

  @NonNull
  public final CustomToolbar customToolbarOnNotSupportedProductView;

  @NonNull
  public final TextView productNotSupportedNameText;

  @NonNull
  public final TextView scanNextProductText;

  private IncludedSectionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // The container field and the root are the same frame object.
    this.notSupportedProductViewContainer = rootView;
    this.customToolbarOnNotSupportedProductView = rootView.findViewById(R.id.customToolbarOnNotSupportedProductView);
    this.productNotSupportedNameText = rootView.findViewById(R.id.productNotSupportedNameText);
    this.scanNextProductText = rootView.findViewById(R.id.scanNextProductText);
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
