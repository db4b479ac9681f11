/*
 * Builds a TokenRefresher from six dependencies, each held as a Provider and resolved only when
 * get runs. create wraps the Providers into a factory. get pulls one value from every Provider and
 * hands them to newInstance. newInstance calls the TokenRefresher constructor directly, so a
 * caller that already holds the six values can skip the Providers.
 */
package app.auth;

import app.crashlytics.ExceptionLogger;
import app.user.UserJwtTokensProvider;
import app.user.UserPreferencesSaver;
import app.userdata.ClearAllUserDataAction;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.fenvanix.api.communication.NoAuthApiService;

public final class ApiServiceFactory implements Factory<TokenRefresher> {
  /**
   * Providers are kept instead of values so each dependency is resolved at get time; whether a
   * Provider hands back a shared or a new object depends on its own binding.
   */
  private final Provider<NoAuthApiService> serviceProvider;
  private final Provider<UserPreferencesSaver> userPreferencesSaver;
  private final Provider<UserJwtTokensProvider> userJwtTokensProvider;
  private final Provider<ApiErrorChecker> apiErrorChecker;
  private final Provider<ClearAllUserDataAction> clearAllUserDataAction;
  private final Provider<ExceptionLogger> exceptionLogger;

  public ApiServiceFactory(Provider<NoAuthApiService> serviceProvider,
      Provider<UserPreferencesSaver> userPreferencesSaver,
      Provider<UserJwtTokensProvider> userJwtTokensProvider,
      Provider<ApiErrorChecker> apiErrorChecker,
      Provider<ClearAllUserDataAction> clearAllUserDataAction,
      Provider<ExceptionLogger> exceptionLogger) {
    this.serviceProvider = serviceProvider;
    this.userPreferencesSaver = userPreferencesSaver;
    this.userJwtTokensProvider = userJwtTokensProvider;
    this.apiErrorChecker = apiErrorChecker;
    this.clearAllUserDataAction = clearAllUserDataAction;
    this.exceptionLogger = exceptionLogger;
  }

  public static ApiServiceFactory create(Provider<NoAuthApiService> serviceProvider,
      Provider<UserPreferencesSaver> userPreferencesSaver,
      Provider<UserJwtTokensProvider> userJwtTokensProvider,
      Provider<ApiErrorChecker> apiErrorChecker,
      Provider<ClearAllUserDataAction> clearAllUserDataAction,
      Provider<ExceptionLogger> exceptionLogger) {
    return new ApiServiceFactory(serviceProvider, userPreferencesSaver, userJwtTokensProvider, apiErrorChecker, clearAllUserDataAction, exceptionLogger);
  }

  /**
   * Argument order mirrors the TokenRefresher constructor, and the ApiErrorChecker travels under
   * the parameter name jwtErrorChecker.
   */
  public static app.auth.TokenRefresher newInstance(NoAuthApiService noAuthApiService,
      UserPreferencesSaver userPreferencesSaver, UserJwtTokensProvider userJwtTokensProvider,
      app.auth.ApiErrorChecker jwtErrorChecker, ClearAllUserDataAction clearAllUserDataAction,
      ExceptionLogger exceptionLogger) {
    return new app.auth.TokenRefresher(noAuthApiService, userPreferencesSaver, userJwtTokensProvider, jwtErrorChecker, clearAllUserDataAction, exceptionLogger);
  }

  @Override
  public TokenRefresher get() {
    // Every call builds a new TokenRefresher. The Providers are queried in constructor-parameter
    // order, so one that throws stops the build before the constructor runs.
    return newInstance(serviceProvider.get(), userPreferencesSaver.get(), userJwtTokensProvider.get(), apiErrorChecker.get(), clearAllUserDataAction.get(), exceptionLogger.get());
  }
}
