package app.di2;

import app.network.ApiConfig;
import app.network.UserApiServer;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fenvanix.api.communication.UserAuthorizedApiService;

/**
 * Builds UserAuthorizedApiService. Unlike the no-auth variant it takes a UserApiServer, with
 * ApiConfig as the second input.
 */
public final class UserAuthorizedApiServiceFactory implements Factory<UserAuthorizedApiService> {
  private final ApiModule module;

  private final Provider<UserApiServer> userProvider;

  private final Provider<ApiConfig> tokenProvider;

  public UserAuthorizedApiServiceFactory(ApiModule module, Provider<UserApiServer> userProvider,
      Provider<ApiConfig> tokenProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.tokenProvider = tokenProvider;
  }

  public static UserAuthorizedApiServiceFactory create(ApiModule module,
      Provider<UserApiServer> userProvider, Provider<ApiConfig> tokenProvider) {
    return new UserAuthorizedApiServiceFactory(module, userProvider, tokenProvider);
  }

  public static UserAuthorizedApiService provideUserAuthorizedApiService(ApiModule instance,
      UserApiServer userApiServer, ApiConfig tokenProvider) {
    // A null service throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAuthorizedApiService(userApiServer, tokenProvider));
  }

  @Override
  public UserAuthorizedApiService get() {
    // userProvider yields the UserApiServer and is resolved before the config.
    return provideUserAuthorizedApiService(module, userProvider.get(), tokenProvider.get());
  }
}
