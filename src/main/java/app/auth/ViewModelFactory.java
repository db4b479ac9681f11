/*
 * Assembles a WebViewJwtErrorHandler from a TokenRefresher, an ExpiredJwtTokenRefresher, an
 * ErrorCodeValidator, the clear-all-user-data action, the stored user tokens and an exception
 * logger. create and the constructor only keep the six Providers. get reads each one and passes
 * the values to newInstance, which calls the constructor, so every get makes a new handler. The
 * dependency list and its order match what ScreenFactory passes to CardDefaults.
 */
package app.auth;

import app.crashlytics.ExceptionLogger;
import app.user.UserJwtTokensProvider;
import app.userdata.ClearAllUserDataAction;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<WebViewJwtErrorHandler> {
  /**
   * Holds the TokenRefresher Provider. It is read first in get because the handler constructor
   * takes the refresher as its first argument.
   */
  private final Provider<TokenRefresher> provider;
  private final Provider<ExpiredJwtTokenRefresher> expiredJwtTokenRefresher;
  private final Provider<app.auth.ErrorCodeValidator> errorCodeValidator;
  private final Provider<ClearAllUserDataAction> clearAllUserDataAction;
  private final Provider<UserJwtTokensProvider> userJwtTokensProvider;
  private final Provider<ExceptionLogger> exceptionLogger;

  public ViewModelFactory(Provider<TokenRefresher> provider,
      Provider<ExpiredJwtTokenRefresher> expiredJwtTokenRefresher,
      Provider<ErrorCodeValidator> errorCodeValidator,
      Provider<ClearAllUserDataAction> clearAllUserDataAction,
      Provider<UserJwtTokensProvider> userJwtTokensProvider,
      Provider<ExceptionLogger> exceptionLogger) {
    this.provider = provider;
    this.expiredJwtTokenRefresher = expiredJwtTokenRefresher;
    this.errorCodeValidator = errorCodeValidator;
    this.clearAllUserDataAction = clearAllUserDataAction;
    this.userJwtTokensProvider = userJwtTokensProvider;
    this.exceptionLogger = exceptionLogger;
  }

  public static ViewModelFactory create(Provider<TokenRefresher> provider,
      Provider<ExpiredJwtTokenRefresher> expiredJwtTokenRefresher,
      Provider<ErrorCodeValidator> errorCodeValidator,
      Provider<ClearAllUserDataAction> clearAllUserDataAction,
      Provider<UserJwtTokensProvider> userJwtTokensProvider,
      Provider<ExceptionLogger> exceptionLogger) {
    return new ViewModelFactory(provider, expiredJwtTokenRefresher, errorCodeValidator, clearAllUserDataAction, userJwtTokensProvider, exceptionLogger);
  }

  public static WebViewJwtErrorHandler newInstance(TokenRefresher tokenRefresher,
      ExpiredJwtTokenRefresher expiredJwtTokenRefresher, ErrorCodeValidator errorCodeValidator,
      ClearAllUserDataAction clearAllUserDataAction, UserJwtTokensProvider userJwtTokensProvider,
      ExceptionLogger exceptionLogger) {
    return new WebViewJwtErrorHandler(tokenRefresher, expiredJwtTokenRefresher, errorCodeValidator, clearAllUserDataAction, userJwtTokensProvider, exceptionLogger);
  }

  @Override
  public WebViewJwtErrorHandler get() {
    // Each Provider is read once per call, in constructor order; an exception from any of them
    // aborts the build before a handler exists.
    return newInstance(provider.get(), expiredJwtTokenRefresher.get(), errorCodeValidator.get(), clearAllUserDataAction.get(), userJwtTokensProvider.get(), exceptionLogger.get());
  }
}
