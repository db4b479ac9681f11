/*
 * Binds the rate-a-product dialog's layout, whose root is a LinearLayout. The bound views are the
 * close button, the product image with its shimmer, the name, the score bar, the score text and
 * the two action texts. inflate builds the layout, and the constructor looks every view up once by
 * id under the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.fenvanix.R;

/**
 * Binding for the productRating layout (the encourage-to-rate-a-product dialog).
 */
public final class ProductRatingBinding
{
  private final LinearLayout rootView;
  public final ImageView closeButton;
  public final ShimmerFrameLayout productImageShimmerContainer;
  public final ImageView productImage;
  public final TextView productNameText;
  public final ProgressBar scoreProgressBar;
  public final TextView scoreValueText;
  public final TextView rateProductButton;
  public final TextView rateAnotherProduct;

  private ProductRatingBinding(LinearLayout rootView)
  {
    this.rootView = rootView;
    this.closeButton = rootView.findViewById(R.id.closeButton);
    this.productImageShimmerContainer = rootView.findViewById(R.id.productImageShimmerContainer);
    this.productImage = rootView.findViewById(R.id.productImage);
    this.productNameText = rootView.findViewById(R.id.productNameText);
    this.scoreProgressBar = rootView.findViewById(R.id.scoreProgressBar);
    this.scoreValueText = rootView.findViewById(R.id.scoreValueText);
    this.rateProductButton = rootView.findViewById(R.id.rateProductButton);
    this.rateAnotherProduct = rootView.findViewById(R.id.rateAnotherProduct);
  }

  public LinearLayout getRoot()
  {
    return this.rootView;
  }

  public static ProductRatingBinding inflate(LayoutInflater inflater)
  {
    // Inflated with no parent and without attaching, so the returned root stands alone and whoever
    // shows the dialog places it. The cast needs the layout's root to be a LinearLayout.
    return new ProductRatingBinding((LinearLayout) inflater.inflate(R.layout.product_rating, null, false));
  }
}
