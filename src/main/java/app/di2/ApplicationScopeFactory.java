package app.di2;

import T9.J_2;
import T9.N_2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies N_2 from CoroutineModule, built around the J_2 passed in as superVisorJob.
 */
public final class ApplicationScopeFactory implements Factory<N_2> {
  private final CoroutineModule module;

  private final Provider<J_2> provider;

  public ApplicationScopeFactory(CoroutineModule module, Provider<J_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApplicationScopeFactory create(CoroutineModule module, Provider<J_2> provider) {
    return new ApplicationScopeFactory(module, provider);
  }

  public static N_2 provideApplicationScope(CoroutineModule instance, J_2 superVisorJob) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationScope(superVisorJob));
  }

  @Override
  public N_2 get() {
    return provideApplicationScope(module, provider.get());
  }
}
