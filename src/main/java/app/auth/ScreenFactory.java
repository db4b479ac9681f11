/*
 * Assembles a CardDefaults from six auth pieces: a TokenRefresher, an ExpiredJwtTokenRefresher, an
 * ErrorCodeValidator, the clear-all-user-data action, the token store and an exception logger.
 * Providers are stored at construction and resolved only in get, which hands the values to
 * newInstance. newInstance calls the CardDefaults constructor, so each get builds a new object.
 * The dependency types and their order match those ViewModelFactory passes to
 * WebViewJwtErrorHandler.
 */
package app.auth;

import app.crashlytics.ExceptionLogger;
import app.user.UserJwtTokensProvider;
import app.userdata.ClearAllUserDataAction;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenFactory implements Factory<CardDefaults> {
  private final Provider<TokenRefresher> provider;
  /**
   * Field names do not describe their contents. storageProvider supplies the
   * ExpiredJwtTokenRefresher, configProvider the ErrorCodeValidator, sessionProvider the
   * clear-data action, clientProvider the token store and cacheProvider the exception logger.
   */
  private final Provider<ExpiredJwtTokenRefresher> storageProvider;
  private final Provider<ErrorCodeValidator> configProvider;
  private final Provider<ClearAllUserDataAction> sessionProvider;
  private final Provider<UserJwtTokensProvider> clientProvider;
  private final Provider<ExceptionLogger> cacheProvider;

  public ScreenFactory(Provider<TokenRefresher> provider,
      Provider<ExpiredJwtTokenRefresher> storageProvider,
      Provider<ErrorCodeValidator> configProvider,
      Provider<ClearAllUserDataAction> sessionProvider,
      Provider<UserJwtTokensProvider> clientProvider,
      Provider<ExceptionLogger> cacheProvider) {
    this.provider = provider;
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ScreenFactory create(Provider<TokenRefresher> provider,
      Provider<ExpiredJwtTokenRefresher> storageProvider,
      Provider<ErrorCodeValidator> configProvider,
      Provider<ClearAllUserDataAction> sessionProvider,
      Provider<UserJwtTokensProvider> clientProvider,
      Provider<ExceptionLogger> cacheProvider) {
    return new ScreenFactory(provider, storageProvider, configProvider, sessionProvider, clientProvider, cacheProvider);
  }

  public static CardDefaults newInstance(TokenRefresher tokenRefresher, ExpiredJwtTokenRefresher expiredJwtTokenRefresher,
      ErrorCodeValidator jwtErrorCodeValidator, ClearAllUserDataAction clearAllUserDataAction,
      UserJwtTokensProvider userJwtTokensProvider, ExceptionLogger exceptionLogger) {
    return new app.auth.CardDefaults(tokenRefresher, expiredJwtTokenRefresher, jwtErrorCodeValidator, clearAllUserDataAction, userJwtTokensProvider, exceptionLogger);
  }

  @Override
  public CardDefaults get() {
    return newInstance(provider.get(), storageProvider.get(), configProvider.get(), sessionProvider.get(), clientProvider.get(), cacheProvider.get());
  }
}
