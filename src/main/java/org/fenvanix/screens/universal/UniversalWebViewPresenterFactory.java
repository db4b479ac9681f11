/*
 * Adapts a UniversalWebViewComponent to UniversalWebViewModel.Factory, the factory type that the
 * personalization, compare and universal web view injectors all receive. createFactory wraps one
 * adapter in a Dagger Provider that returns that instance. create forwards the
 * UniversalWebViewConfig to universalWebViewComponent.create and returns the view model it builds.
 */
package org.fenvanix.screens.universal;

import androidx.annotation.NonNull;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import webview.UniversalWebViewComponent;

import webview.UniversalWebViewConfig;

public final class UniversalWebViewPresenterFactory implements UniversalWebViewModel.Factory {

  @NonNull private final UniversalWebViewComponent universalWebViewComponent;

  UniversalWebViewPresenterFactory(@NonNull UniversalWebViewComponent universalWebViewComponent) {
    this.universalWebViewComponent = universalWebViewComponent;
  }

  @NonNull
  public static Provider<UniversalWebViewModel.Factory> createFactory(
      @NonNull UniversalWebViewComponent universalWebViewComponent) {
    return InstanceFactory.create(new UniversalWebViewPresenterFactory(universalWebViewComponent));
  }

  @NonNull
  @Override
  public UniversalWebViewModel create(@NonNull UniversalWebViewConfig webViewConfig) {
    return universalWebViewComponent.create(webViewConfig);
  }
}
