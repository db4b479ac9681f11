/*
 * Creates an ErrorCodeValidator around an ApiErrorChecker pulled from the Provider each time get
 * runs. newInstance lets a caller that already holds a checker build the validator without a
 * Provider, and each call yields a new validator.
 */
package app.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemFactory implements Factory<ErrorCodeValidator> {
  private final Provider<app.auth.ApiErrorChecker> provider;

  public ItemFactory(Provider<ApiErrorChecker> provider) {
    this.provider = provider;
  }

  public static ItemFactory create(Provider<ApiErrorChecker> provider) {
    return new ItemFactory(provider);
  }

  public static app.auth.ErrorCodeValidator newInstance(ApiErrorChecker apiErrorChecker) {
    return new app.auth.ErrorCodeValidator(apiErrorChecker);
  }

  @Override
  public ErrorCodeValidator get() {
    return newInstance(provider.get());
  }
}
