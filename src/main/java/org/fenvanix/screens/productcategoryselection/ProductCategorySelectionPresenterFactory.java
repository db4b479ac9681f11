/*
 * Adapts a CategoriesComponent to
 * ProductCategorySelectionViewModel.ProductCategorySelectionViewModelFactory. createFactory wraps
 * one adapter in a Dagger Provider that returns that same instance. create forwards the
 * ProductReportInitData to categoriesComponent.create and returns the view model it builds.
 * ProductReportInitData is this package's type, the same one EncourageToAddProductPresenterFactory
 * imports.
 */
package org.fenvanix.screens.productcategoryselection;

import androidx.annotation.NonNull;

import categories.CategoriesComponent;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ProductCategorySelectionPresenterFactory
    implements ProductCategorySelectionViewModel.ProductCategorySelectionViewModelFactory {

  @NonNull private final CategoriesComponent categoriesComponent;

  ProductCategorySelectionPresenterFactory(@NonNull CategoriesComponent categoriesComponent) {
    this.categoriesComponent = categoriesComponent;
  }

  @NonNull
  public static Provider<ProductCategorySelectionViewModel.ProductCategorySelectionViewModelFactory> createFactory(
      @NonNull CategoriesComponent categoriesComponent) {
    return InstanceFactory.create(new ProductCategorySelectionPresenterFactory(categoriesComponent));
  }

  @NonNull
  @Override
  public ProductCategorySelectionViewModel create(@NonNull ProductReportInitData initData) {
    return categoriesComponent.create(initData);
  }
}
