/*
 * Static helpers that write dependencies into an AddProductPhotosActivity's fields; the navigator
 * argument is stored in the field named workManager.
 */
package org.fenvanix.screens.addproductphotos;

import navigation.Navigator;

public final class AddProductPhotosMembersInjector {

  public static void injectPresenterFactory(
      AddProductPhotosActivity instance, AddProductPhotosViewModel.Factory presenterFactory) {
    instance.viewModelFactory = presenterFactory;
  }

  public static void injectNavigator(AddProductPhotosActivity instance, Navigator navigator) {
    instance.workManager = navigator;
  }
}
