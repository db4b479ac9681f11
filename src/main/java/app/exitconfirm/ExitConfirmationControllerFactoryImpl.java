package app.exitconfirm;

import dagger.internal.InstanceFactory;

import org.fenvanix.screens.product.exitconfirmation.ExitConfirmationInitData;

/**
 * Implementation of {@link
 * ExitConfirmationViewModel.ExitConfirmationViewModelFactory}
 * that uses dependency provider to create new instance of controller
 */
public final class ExitConfirmationControllerFactoryImpl implements ExitConfirmationViewModel.ExitConfirmationViewModelFactory {
  private final ExitConfirmationControllerProvider presenterProvider;

  /**
   * Package-private, so instances come from create().
   */
  ExitConfirmationControllerFactoryImpl(ExitConfirmationControllerProvider presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Wraps a new factory around the given provider using InstanceFactory.create.
   */
  public static dagger.internal.Provider<ExitConfirmationViewModel.ExitConfirmationViewModelFactory> create(ExitConfirmationControllerProvider provider) {
    return InstanceFactory.create(new ExitConfirmationControllerFactoryImpl(provider));
  }

  /**
   * Forwards the init data unchanged and creates a new view model on each call.
   */
  @Override
  public ExitConfirmationViewModel create(
      ExitConfirmationInitData initData) {
    return presenterProvider.createController(initData);
  }
}
