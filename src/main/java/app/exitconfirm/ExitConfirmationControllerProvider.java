/*
 * Builds ExitConfirmationViewModel instances from two inputs: caller-supplied
 * ExitConfirmationInitData and a CompositeEventTracker taken from the held provider. It has no
 * no-argument get(), because the init data arrives at runtime.
 * ExitConfirmationControllerFactoryImpl calls createController for this reason.
 */
package app.exitconfirm;

import analytics2.CompositeEventTracker;

import org.fenvanix.screens.product.exitconfirmation.ExitConfirmationInitData;

import javax.inject.Provider;

public final class ExitConfirmationControllerProvider {
  private final Provider<CompositeEventTracker> dependencyProvider;

  public ExitConfirmationControllerProvider(
      final Provider<CompositeEventTracker> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public ExitConfirmationViewModel createController(ExitConfirmationInitData init) {
    // The tracker is fetched from the provider on every call, so each view model gets whatever
    // instance that provider returns.
    return newInstance(init, dependencyProvider.get());
  }

  public static ExitConfirmationControllerProvider create(
      final Provider<CompositeEventTracker> dependencyProvider) {
    return new ExitConfirmationControllerProvider(dependencyProvider);
  }

  public static ExitConfirmationViewModel newInstance(ExitConfirmationInitData init,
      CompositeEventTracker eventTracker) {
    return new ExitConfirmationViewModel(init, eventTracker);
  }
}
