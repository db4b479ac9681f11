/*
 * Static setters for a CompareProductsActivity's injected fields; each assigns its argument to one
 * field and does nothing else. It fills the same four web-view fields as the personalization
 * screen's injector: deep-link starter, event sender, universal web view model factory and cookie
 * setter. It also puts the CompareViewModel.Factory into viewModelFactory, so the activity keeps
 * two factories side by side.
 */
package org.fenvanix.screens.scanner.compare;

import deeplink.DeepLinkActivityStarter;

import jsbridge.EventSenderInterface;

import org.fenvanix.screens.universal.UniversalWebViewModel;

import webview2.UniversalWebViewCookieSetter;

public final class CompareProductsMembersInjector {

  public static void injectNavigator(
      CompareProductsActivity instance, DeepLinkActivityStarter navigator) {
    instance.deepLinkActivityStarter = navigator;
  }

  public static void injectPreferencesRepository(
      CompareProductsActivity instance, EventSenderInterface preferencesRepository) {
    instance.eventSenderInterface = preferencesRepository;
  }

  public static void injectUniversalPresenterFactory(
      CompareProductsActivity instance, UniversalWebViewModel.Factory universalPresenterFactory) {
    instance.universalViewModelFactory = universalPresenterFactory;
  }

  public static void injectSettingsStore(
      CompareProductsActivity instance, UniversalWebViewCookieSetter settingsStore) {
    instance.universalWebViewCookieSetter = settingsStore;
  }

  public static void injectPresenterFactory(
      CompareProductsActivity instance, CompareViewModel.Factory presenterFactory) {
    instance.viewModelFactory = presenterFactory;
  }
}
