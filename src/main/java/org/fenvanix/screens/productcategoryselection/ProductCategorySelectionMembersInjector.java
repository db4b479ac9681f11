/*
 * Static setter that stores the ProductCategorySelectionViewModelFactory in a
 * ProductCategorySelectionActivity's viewModelFactory field.
 */
package org.fenvanix.screens.productcategoryselection;

public final class ProductCategorySelectionMembersInjector {

  public static void injectPresenterFactory(
      ProductCategorySelectionActivity instance,
      ProductCategorySelectionViewModel.ProductCategorySelectionViewModelFactory presenterFactory) {
    instance.viewModelFactory = presenterFactory;
  }
}
