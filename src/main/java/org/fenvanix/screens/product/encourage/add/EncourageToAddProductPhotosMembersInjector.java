/*
 * Static setter that stores the AddProductPhotosViewModel.Factory in an
 * EncourageToAddProductPhotosActivity's viewModelFactory field.
 */
package org.fenvanix.screens.product.encourage.add;

public final class EncourageToAddProductPhotosMembersInjector {

  public static void injectPresenterFactory(
      EncourageToAddProductPhotosActivity instance,
      AddProductPhotosViewModel.Factory presenterFactory) {
    instance.viewModelFactory = presenterFactory;
  }
}
