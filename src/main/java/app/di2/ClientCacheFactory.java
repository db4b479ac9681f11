/*
 * Wraps ApiModule.provideClientCache as a Factory. The Application is taken lazily from its
 * provider, so constructing the factory needs no Application yet.
 */
package app.di2;

import android.app.Application;

import app.api.ClientCacheCreator;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ClientCacheCreator built from the Application. Each get() calls provideClientCache again.
 */
public final class ClientCacheFactory implements Factory<ClientCacheCreator> {
  private final ApiModule module;

  private final Provider<Application> provider;

  public ClientCacheFactory(ApiModule module, Provider<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ClientCacheFactory create(ApiModule module, Provider<Application> provider) {
    return new ClientCacheFactory(module, provider);
  }

  /**
   * Static path used with arguments that are already resolved. A null ClientCacheCreator from the
   * module ends in an exception from checkNotNullFromProvides rather than a null result.
   */
  public static ClientCacheCreator provideClientCache(ApiModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientCache(application));
  }

  @Override
  public ClientCacheCreator get() {
    return provideClientCache(module, provider.get());
  }
}
