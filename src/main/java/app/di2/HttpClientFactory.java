/*
 * Adapts ApiModule.provideHttpClient to the Factory contract, resolving both inputs at get() time
 * and rejecting a null result.
 */
package app.di2;

import android.app.Application;

import app.api.ClientCacheCreator;
import app.api.HttpClientCreator;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds HttpClientCreator from the Application and a ClientCacheCreator. The cache comes from its
 * own provider, so whether it is shared depends on how that provider is bound.
 */
public final class HttpClientFactory implements Factory<HttpClientCreator> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ClientCacheCreator> clientCacheProvider;

  public HttpClientFactory(ApiModule module, Provider<Application> applicationProvider,
      Provider<ClientCacheCreator> clientCacheProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.clientCacheProvider = clientCacheProvider;
  }

  public static HttpClientFactory create(ApiModule module, Provider<Application> applicationProvider,
      Provider<ClientCacheCreator> clientCacheProvider) {
    return new HttpClientFactory(module, applicationProvider, clientCacheProvider);
  }

  /**
   * Static path that takes arguments that are already resolved, so it gives the same output
   * without going through providers. A null from the module throws.
   */
  public static HttpClientCreator provideHttpClient(ApiModule instance, Application application,
      ClientCacheCreator clientCache) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(application, clientCache));
  }

  @Override
  public HttpClientCreator get() {
    // The Application is fetched before the cache, so if both providers build on demand, their
    // work runs in that order.
    return provideHttpClient(module, applicationProvider.get(), clientCacheProvider.get());
  }
}
