/*
 * Static setters that write a DeepLinkActivityStarter and a view-model factory straight into
 * ExitConfirmationFragment fields. They assign package-visible fields directly.
 */
package app.exitconfirm;

import deeplink.DeepLinkActivityStarter;

public final class ExitConfirmationMembersInjector {
  public static void setPresenter(ExitConfirmationFragment instance,
      DeepLinkActivityStarter presenter) {
    instance.deepLinkActivityStarter = presenter;
  }

  public static void setFactory(ExitConfirmationFragment instance,
      ExitConfirmationViewModel.ExitConfirmationViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
