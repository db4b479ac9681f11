package app.exitconfirm;

import Q8.b_2;

/**
 * Dagger subcomponent for {@link ExitConfirmationFragment}
 */
public interface ExitConfirmationComponent extends
    b_2<ExitConfirmationFragment> {

  /**
   * Adds no methods and inherits everything from b_2.a_2 for ExitConfirmationFragment.
   */
  interface ExitConfirmationComponentFactory extends b_2.a_2<ExitConfirmationFragment> {

  }
}
