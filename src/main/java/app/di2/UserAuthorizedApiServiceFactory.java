/*
 * Adapts ApiModule.provideUserAuthorizedApiService to the Factory contract. The creator and config
 * providers are stored at construction and only resolved inside get(). The resulting service
 * passes through a null check before it is returned.
 */
package app.di2;

import app.api.ApiConfig;
import app.api.UserAuthorizedApiServiceCreator;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fenvanix.api.communication.UserAuthorizedApiService;

/**
 * Builds UserAuthorizedApiService. Unlike the no-auth variant it takes a UserAuthorizedApiServiceCreator, with
 * ApiConfig as the second input.
 */
public final class UserAuthorizedApiServiceFactory implements Factory<UserAuthorizedApiService> {
  private final ApiModule module;

  /**
   * Supplies the UserAuthorizedApiServiceCreator that becomes the first argument to the module.
   */
  private final Provider<UserAuthorizedApiServiceCreator> userProvider;

  /**
   * Supplies the ApiConfig, the second argument to the module.
   */
  private final Provider<ApiConfig> tokenProvider;

  public UserAuthorizedApiServiceFactory(ApiModule module, Provider<UserAuthorizedApiServiceCreator> userProvider,
      Provider<ApiConfig> tokenProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.tokenProvider = tokenProvider;
  }

  public static UserAuthorizedApiServiceFactory create(ApiModule module,
      Provider<UserAuthorizedApiServiceCreator> userProvider, Provider<ApiConfig> tokenProvider) {
    return new UserAuthorizedApiServiceFactory(module, userProvider, tokenProvider);
  }

  /**
   * Callable without a factory instance. A null service from the module becomes an exception from
   * checkNotNullFromProvides, so the return value is never null.
   */
  public static UserAuthorizedApiService provideUserAuthorizedApiService(ApiModule instance,
      UserAuthorizedApiServiceCreator userApiServer, ApiConfig tokenProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAuthorizedApiService(userApiServer, tokenProvider));
  }

  @Override
  public UserAuthorizedApiService get() {
    // userProvider yields the UserAuthorizedApiServiceCreator and is resolved before the config.
    return provideUserAuthorizedApiService(module, userProvider.get(), tokenProvider.get());
  }
}
