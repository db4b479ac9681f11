/*
 * Static setters that fill the dependency fields of a ProductCardFragment, each storing its
 * argument without checks. Parameter and method names such as scannerConfig do not match the
 * fields they fill: the ProductUrlBuilder goes to productDetailsDeeplinkCreator, the
 * PendingProductDetailsHolder to productDetailsInitDataCache, and the Navigator to workManager.
 * The DynamicScannerTypeProvider fills dynamicScannerTypeProvider and the
 * DynamicScannerViewModel.Factory fills viewModelFactory.
 */
package org.fenvanix.screens.scanner.dynamic;

import deeplink.DeepLinkActivityStarter;

import navigation.Navigator;

import product.details.PendingProductDetailsHolder;

import product.details.ProductUrlBuilder;

import scannertype.DynamicScannerTypeProvider;

public final class DynamicScannerMembersInjector {

  public static void injectDeepLinkActivityStarter(
      ProductCardFragment instance, DeepLinkActivityStarter navigator) {
    instance.deeplinkActivityStarter = navigator;
  }

  public static void injectScannerState(
      ProductCardFragment instance, DynamicScannerTypeProvider scannerState) {
    instance.dynamicScannerTypeProvider = scannerState;
  }

  public static void injectScannerConfig(
      ProductCardFragment instance, ProductUrlBuilder scannerConfig) {
    instance.productDetailsDeeplinkCreator = scannerConfig;
  }

  public static void injectScannerRepository(
      ProductCardFragment instance, PendingProductDetailsHolder scannerRepository) {
    instance.productDetailsInitDataCache = scannerRepository;
  }

  public static void injectPresenterFactory(
      ProductCardFragment instance, DynamicScannerViewModel.Factory presenterFactory) {
    instance.viewModelFactory = presenterFactory;
  }

  public static void injectNavigator(ProductCardFragment instance, Navigator navigator) {
    instance.workManager = navigator;
  }
}
