/*
 * Static setters that fill a MainFeedFragment's dependency fields, one method per field. Parameter
 * names differ from the fields they fill: the FeatureFlagValues goes to
 * brandsMainFeedSectionSettings, the NotificationPrivilegeGrantedInfoGetter to
 * notificationPrivilegeDialogSeenInfoGetter, and the VersionChecker to versionValidator. Each
 * method only assigns, so calling one twice keeps the last value.
 */
package org.fenvanix.screens.mainfeed;

import deeplink.DeepLinkActivityStarter;

import app.home.FeatureFlagValues;

import app.location.VersionChecker;

import app.notification.NotificationPrivilegeGrantedInfoGetter;

public final class MainFeedFragmentMembersInjector {

  public static void injectFeedRepository(
      MainFeedFragment instance, FeatureFlagValues feedRepository) {
    instance.brandsMainFeedSectionSettings = feedRepository;
  }

  public static void injectFeedNavigator(
      MainFeedFragment instance, DeepLinkActivityStarter feedNavigator) {
    instance.deepLinkActivityStarter = feedNavigator;
  }

  public static void injectFeedTracker(
      MainFeedFragment instance, NotificationPrivilegeGrantedInfoGetter feedTracker) {
    instance.notificationPrivilegeDialogSeenInfoGetter = feedTracker;
  }

  public static void injectFeedConfig(MainFeedFragment instance, VersionChecker feedConfig) {
    instance.versionValidator = feedConfig;
  }

  public static void injectPresenterFactory(
      MainFeedFragment instance, MainFeedViewModel.Factory presenterFactory) {
    instance.viewModelFactory = presenterFactory;
  }
}
