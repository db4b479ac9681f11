/*
 * Binds a related page item of the product card, whose layout holds two forms. The default form
 * has a shimmering image, category icon, subtitle, note and rating. The big form has its own
 * image, a popular badge, title, value and rating. The constructor looks up the views of both
 * forms together, so every field is set whichever form is later shown. The images are
 * ComposeViews, so their content is given through Compose.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.fenvanix.R;

/** View binding for a related page of the product card (layout product_related_page_item): a default and a big form. */
public final class ProductRelatedPageBinding {
  private final View rootView;
  public final ConstraintLayout relatedPageDefault;
  public final ShimmerFrameLayout pageImageShimmerContainer;
  public final ComposeView relatedPageImage;
  public final ImageView categoryIcon;
  public final TextView subtitleText;
  public final TextView noteText;
  public final TextView ratingTextView;
  public final ConstraintLayout relatedPageBig;
  public final ComposeView relatedPageBigImage;
  public final ComposeView badgePopular;
  public final TextView titleText;
  public final TextView valueText;
  public final TextView ratingBigTextView;

  private ProductRelatedPageBinding(View root) {
    rootView = root;
    relatedPageDefault = root.findViewById(R.id.relatedPageDefault);
    pageImageShimmerContainer = root.findViewById(R.id.pageImageShimmerContainer);
    relatedPageImage = root.findViewById(R.id.relatedPageImage);
    categoryIcon = root.findViewById(R.id.categoryIcon);
    subtitleText = root.findViewById(R.id.subtitleText);
    noteText = root.findViewById(R.id.noteText);
    ratingTextView = root.findViewById(R.id.ratingTextView);
    relatedPageBig = root.findViewById(R.id.relatedPageBig);
    relatedPageBigImage = root.findViewById(R.id.relatedPageBigImage);
    badgePopular = root.findViewById(R.id.badgePopular);
    titleText = root.findViewById(R.id.titleText);
    valueText = root.findViewById(R.id.valueText);
    ratingBigTextView = root.findViewById(R.id.ratingBigTextView);
  }

  public View getRoot() {
    return rootView;
  }

  public static ProductRelatedPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then added by hand, so root is the item itself in both cases. A
    // non-null parent still gives the item layout params from it, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_related_page_item, parent, false);
    if (attachToParent) parent.addView(root);
    return new ProductRelatedPageBinding(root);
  }
}
