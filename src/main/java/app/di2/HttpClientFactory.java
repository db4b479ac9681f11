package app.di2;

import android.app.Application;

import app.network.ClientCache;
import app.network.HttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds HttpClient from the Application and a ClientCache. The cache comes from its own provider,
 * so whether it is shared depends on how that provider is bound.
 */
public final class HttpClientFactory implements Factory<HttpClient> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ClientCache> clientCacheProvider;

  public HttpClientFactory(ApiModule module, Provider<Application> applicationProvider,
      Provider<ClientCache> clientCacheProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.clientCacheProvider = clientCacheProvider;
  }

  public static HttpClientFactory create(ApiModule module, Provider<Application> applicationProvider,
      Provider<ClientCache> clientCacheProvider) {
    return new HttpClientFactory(module, applicationProvider, clientCacheProvider);
  }

  public static HttpClient provideHttpClient(ApiModule instance, Application application,
      ClientCache clientCache) {
    // A null from provideHttpClient throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(application, clientCache));
  }

  @Override
  public HttpClient get() {
    return provideHttpClient(module, applicationProvider.get(), clientCacheProvider.get());
  }
}
