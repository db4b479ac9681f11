package app.resources2;

import org.fenvanix.R;

/**
 * The plurals names the code reads, each a plurals resource of res/values.
 */
public final class PluralIds {
  public static int scannedProducts = R.plurals.scanned_products;
  public static int selectedIngredientsCount = R.plurals.selected_ingredients_count;
}
