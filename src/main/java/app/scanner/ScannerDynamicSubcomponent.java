/*
 * Dagger Android injector subcomponent for ProductCardFragment, with the nested Factory that
 * creates it.
 */
package app.scanner;

import org.fenvanix.screens.scanner.dynamic.ProductCardFragment;

public interface ScannerDynamicSubcomponent extends dagger.android.AndroidInjector<ProductCardFragment> {
  interface Factory extends dagger.android.AndroidInjector.Factory<ProductCardFragment> {}
}
