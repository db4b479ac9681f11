package app.exitconfirm;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent for {@link ExitConfirmationFragment}
 */
public interface ExitConfirmationComponent extends
    AndroidInjector<ExitConfirmationFragment> {

  /**
   * Adds no methods and inherits everything from AndroidInjector.Factory for ExitConfirmationFragment.
   */
  interface ExitConfirmationComponentFactory extends AndroidInjector.Factory<ExitConfirmationFragment> {

  }
}
