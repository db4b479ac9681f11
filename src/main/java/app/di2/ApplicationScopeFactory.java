/*
 * Adapts CoroutineModule.provideApplicationScope to the Factory contract. The dispatcher is pulled
 * from its provider on each get(), and the factory keeps no scope of its own between calls.
 */
package app.di2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CoroutineScope from CoroutineModule, built around the dispatcher passed in as superVisorJob.
 */
public final class ApplicationScopeFactory implements Factory<CoroutineScope> {
  private final CoroutineModule module;

  private final Provider<CoroutineDispatcher> provider;

  public ApplicationScopeFactory(CoroutineModule module, Provider<CoroutineDispatcher> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApplicationScopeFactory create(CoroutineModule module, Provider<CoroutineDispatcher> provider) {
    return new ApplicationScopeFactory(module, provider);
  }

  /**
   * This static entry can be used without a factory instance. A null scope from the module is
   * rejected by checkNotNullFromProvides with an exception.
   */
  public static CoroutineScope provideApplicationScope(CoroutineModule instance, CoroutineDispatcher superVisorJob) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationScope(superVisorJob));
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationScope(module, provider.get());
  }
}
