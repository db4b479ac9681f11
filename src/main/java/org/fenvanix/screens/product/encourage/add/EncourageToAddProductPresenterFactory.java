/*
 * Adapts a ProductModifyComponent to AddProductPhotosViewModel.Factory. createFactory wraps one
 * instance in a Dagger Provider that returns it, and create forwards a ProductReportInitData to
 * productModifyComponent.create and returns the resulting AddProductPhotosViewModel. No import
 * names AddProductPhotosViewModel, so the unqualified name resolves to the type in this package.
 */
package org.fenvanix.screens.product.encourage.add;

import androidx.annotation.NonNull;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import productmodify.ProductModifyComponent;

import org.fenvanix.screens.productcategoryselection.ProductReportInitData;

public final class EncourageToAddProductPresenterFactory
    implements AddProductPhotosViewModel.Factory {

  @NonNull private final ProductModifyComponent productModifyComponent;

  EncourageToAddProductPresenterFactory(
      @NonNull ProductModifyComponent productModifyComponent) {
    this.productModifyComponent = productModifyComponent;
  }

  @NonNull
  public static Provider<AddProductPhotosViewModel.Factory> createFactory(
      @NonNull ProductModifyComponent productModifyComponent) {
    return InstanceFactory.create(new EncourageToAddProductPresenterFactory(productModifyComponent));
  }

  @NonNull
  @Override
  public AddProductPhotosViewModel create(@NonNull ProductReportInitData initData) {
    return productModifyComponent.create(initData);
  }
}
