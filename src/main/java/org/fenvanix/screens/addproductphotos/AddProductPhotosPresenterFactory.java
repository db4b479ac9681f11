/*
 * Adapts a ProductDetailsState to the AddProductPhotosViewModel.Factory interface. createFactory
 * wraps one adapter in a Dagger Provider that hands out that single instance. Each create call
 * forwards the init data to productDetailsState.create and returns whatever view model it builds.
 */
package org.fenvanix.screens.addproductphotos;

import androidx.annotation.NonNull;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import productstate.ProductDetailsState;

public final class AddProductPhotosPresenterFactory implements AddProductPhotosViewModel.Factory {

  @NonNull private final ProductDetailsState productDetailsState;

  AddProductPhotosPresenterFactory(@NonNull ProductDetailsState productDetailsState) {
    this.productDetailsState = productDetailsState;
  }

  @NonNull
  public static Provider<AddProductPhotosViewModel.Factory> createFactory(
      @NonNull ProductDetailsState productDetailsState) {
    return InstanceFactory.create(new AddProductPhotosPresenterFactory(productDetailsState));
  }

  @NonNull
  @Override
  public AddProductPhotosViewModel create(@NonNull AddProductPhotosInitData initData) {
    return productDetailsState.create(initData);
  }
}
