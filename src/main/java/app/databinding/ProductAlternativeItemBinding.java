/*
 * Binds one row of the product_alternative_item layout: a shimmer around the image, the image, the
 * name, and a score bar with its value text. inflate creates the row, and the constructor finds
 * each view by id under the row's root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.fenvanix.R;

/** View binding for the product card's alternative row (layout product_alternative_item). */
public final class ProductAlternativeItemBinding {
  private final View rootView;
  public final ShimmerFrameLayout alternativeImageShimmerContainer;
  public final ImageView alternativeImage;
  public final TextView alternativeNameText;
  public final ProgressBar scoreProgressBar;
  public final TextView scoreValueText;

  private ProductAlternativeItemBinding(View rootView) {
    this.rootView = rootView;
    alternativeImageShimmerContainer = rootView.findViewById(R.id.alternativeImageShimmerContainer);
    alternativeImage = rootView.findViewById(R.id.alternativeImage);
    alternativeNameText = rootView.findViewById(R.id.alternativeNameText);
    scoreProgressBar = rootView.findViewById(R.id.scoreProgressBar);
    scoreValueText = rootView.findViewById(R.id.scoreValueText);
  }

  public View getRoot() {
    return rootView;
  }

  public static ProductAlternativeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_alternative_item, parent, attachToParent);
    // With attachToParent true, LayoutInflater.inflate returns the parent rather than the new row,
    // so the row is taken as the parent's last child, the one just added. Otherwise the inflated
    // view is the row itself.
    return new ProductAlternativeItemBinding(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
  }
}
