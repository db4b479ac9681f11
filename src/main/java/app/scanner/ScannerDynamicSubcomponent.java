package app.scanner;

import org.fenvanix.screens.scanner.dynamic.ProductCardFragment;

/**
 * Both the component and its nested Factory are typed to ProductCardFragment.
 */
public interface ScannerDynamicSubcomponent extends Q8.b_2<ProductCardFragment> {
  interface Factory extends Q8.b_2.a_2<ProductCardFragment> {}
}
