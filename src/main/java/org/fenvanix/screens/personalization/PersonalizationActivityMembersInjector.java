/*
 * Static setters that assign a PersonalizationActivity's injected fields, each writing its
 * argument into one field with no checks. The DeepLinkActivityStarter, EventSenderInterface,
 * UniversalWebViewModel.Factory and UniversalWebViewCookieSetter go to fields named after their
 * types. The PersonalizationViewModelFactory fills viewModelFactory, so the activity ends up
 * holding two separate view-model factories.
 */
package org.fenvanix.screens.personalization;

import deeplink.DeepLinkActivityStarter;

import jsbridge.EventSenderInterface;

import org.fenvanix.screens.universal.UniversalWebViewModel;

import webview2.UniversalWebViewCookieSetter;

public final class PersonalizationActivityMembersInjector {

  public static void injectNavigator(
      PersonalizationActivity instance, DeepLinkActivityStarter navigator) {
    instance.deepLinkActivityStarter = navigator;
  }

  public static void injectPreferencesRepository(
      PersonalizationActivity instance, EventSenderInterface preferencesRepository) {
    instance.eventSenderInterface = preferencesRepository;
  }

  public static void injectUniversalPresenterFactory(
      PersonalizationActivity instance, UniversalWebViewModel.Factory universalPresenterFactory) {
    instance.universalViewModelFactory = universalPresenterFactory;
  }

  public static void injectSettingsStore(
      PersonalizationActivity instance, UniversalWebViewCookieSetter settingsStore) {
    instance.universalWebViewCookieSetter = settingsStore;
  }

  public static void injectPresenterFactory(
      PersonalizationActivity instance, PersonalizationViewModel.PersonalizationViewModelFactory presenterFactory) {
    instance.viewModelFactory = presenterFactory;
  }
}
