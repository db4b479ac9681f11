package app.di2;

import android.app.Application;

import app.network.ClientCache;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ClientCache built from the Application. Each get() calls provideClientCache again.
 */
public final class ClientCacheFactory implements Factory<ClientCache> {
  private final ApiModule module;

  private final Provider<Application> provider;

  public ClientCacheFactory(ApiModule module, Provider<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ClientCacheFactory create(ApiModule module, Provider<Application> provider) {
    return new ClientCacheFactory(module, provider);
  }

  public static ClientCache provideClientCache(ApiModule instance, Application application) {
    // Throws NullPointerException if the module returns no cache.
    return Preconditions.checkNotNullFromProvides(instance.provideClientCache(application));
  }

  @Override
  public ClientCache get() {
    return provideClientCache(module, provider.get());
  }
}
