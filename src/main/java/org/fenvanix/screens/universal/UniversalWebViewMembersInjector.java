/*
 * Static setters that fill a UniversalWebViewFragment's injected fields, one field per method, by
 * plain assignment. The parameter names do not follow the types: webConfig is a DialogFactory
 * stored in dialogFactory, cookieStore is a CustomShareIntentCreator stored in shareIntentCreator,
 * settingsStore is the UniversalWebViewCookieSetter, and preferencesRepository is the
 * EventSenderInterface. The UniversalWebViewModel.Factory fills viewModelFactory.
 */
package org.fenvanix.screens.universal;

import deeplink.DeepLinkActivityStarter;

import app.share.CustomShareIntentCreator;

import jsbridge.EventSenderInterface;

import webview.DialogFactory;

import webview2.UniversalWebViewCookieSetter;

public final class UniversalWebViewMembersInjector {

  public static void injectNavigator(
      UniversalWebViewFragment instance, DeepLinkActivityStarter navigator) {
    instance.deepLinkActivityStarter = navigator;
  }

  public static void injectWebConfig(UniversalWebViewFragment instance, DialogFactory webConfig) {
    instance.dialogFactory = webConfig;
  }

  public static void injectPreferencesRepository(
      UniversalWebViewFragment instance, EventSenderInterface preferencesRepository) {
    instance.eventSenderInterface = preferencesRepository;
  }

  public static void injectCookieStore(
      UniversalWebViewFragment instance, CustomShareIntentCreator cookieStore) {
    instance.shareIntentCreator = cookieStore;
  }

  public static void injectSettingsStore(
      UniversalWebViewFragment instance, UniversalWebViewCookieSetter settingsStore) {
    instance.universalWebViewCookieSetter = settingsStore;
  }

  public static void injectPresenterFactory(
      UniversalWebViewFragment instance, UniversalWebViewModel.Factory presenterFactory) {
    instance.viewModelFactory = presenterFactory;
  }
}
