/*
 * Adapts ApiModule.provideNoAuthApiService to the Factory contract. get() resolves the creator and
 * the config from their providers and passes them on, so nothing is built at construction and
 * nothing is kept between calls.
 */
package app.di2;

import app.api.ApiConfig;
import app.api.NoAuthApiServiceCreator;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fenvanix.api.communication.NoAuthApiService;

/**
 * Builds NoAuthApiService from NoAuthApiServiceCreator and ApiConfig. The field tokenProvider supplies the
 * ApiConfig.
 */
public final class NoAuthApiServiceFactory implements Factory<NoAuthApiService> {
  private final ApiModule module;

  /**
   * Supplies the NoAuthApiServiceCreator that is passed as the first argument to the module.
   */
  private final Provider<NoAuthApiServiceCreator> serverProvider;

  private final Provider<ApiConfig> tokenProvider;

  public NoAuthApiServiceFactory(ApiModule module, Provider<NoAuthApiServiceCreator> serverProvider,
      Provider<ApiConfig> tokenProvider) {
    this.module = module;
    this.serverProvider = serverProvider;
    this.tokenProvider = tokenProvider;
  }

  public static NoAuthApiServiceFactory create(ApiModule module,
      Provider<NoAuthApiServiceCreator> serverProvider, Provider<ApiConfig> tokenProvider) {
    return new NoAuthApiServiceFactory(module, serverProvider, tokenProvider);
  }

  /**
   * A null service from the module is turned into an exception by checkNotNullFromProvides, so
   * callers never receive null.
   */
  public static NoAuthApiService provideNoAuthApiService(ApiModule instance, NoAuthApiServiceCreator server,
      ApiConfig tokenProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideNoAuthApiService(server, tokenProvider));
  }

  @Override
  public NoAuthApiService get() {
    return provideNoAuthApiService(module, serverProvider.get(), tokenProvider.get());
  }
}
