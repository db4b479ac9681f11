/*
 * Bridges a CompareProductsComponent to CompareViewModel.Factory, the type
 * CompareProductsMembersInjector stores in the activity. createFactory wraps a single adapter in a
 * Dagger Provider that returns that instance. Each create call returns whatever view model
 * compareProductsComponent.create builds, and the adapter keeps no state beyond the component
 * reference.
 */
package org.fenvanix.screens.scanner.compare;

import androidx.annotation.NonNull;

import compare.CompareProductsComponent;

import webview.CompareViewModelArgs;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * This class hands creation to compareProductsComponent, passing CompareViewModelArgs through.
 */
public final class CompareProductsPresenterFactory implements CompareViewModel.Factory {

  @NonNull private final CompareProductsComponent compareProductsComponent;

  CompareProductsPresenterFactory(@NonNull CompareProductsComponent compareProductsComponent) {
    this.compareProductsComponent = compareProductsComponent;
  }

  @NonNull
  public static Provider<CompareViewModel.Factory> createFactory(
      @NonNull CompareProductsComponent compareProductsComponent) {
    return InstanceFactory.create(new CompareProductsPresenterFactory(compareProductsComponent));
  }

  @NonNull
  @Override
  public CompareViewModel create(@NonNull CompareViewModelArgs initData) {
    return compareProductsComponent.create(initData);
  }
}
