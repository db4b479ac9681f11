/*
 * Builds a UserIdProvider from UserPreferences by calling
 * ApiModule.provideUserPreferencesRepository. UserPreferences is resolved on each get(), and a
 * null module result is turned into an exception.
 */
package app.di2;

import app.preferences.UserPreferences;
import app.user.UserIdProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserIdProviderFactory implements Factory<UserIdProvider> {
  private final ApiModule module;

  private final Provider<UserPreferences> provider;

  public UserIdProviderFactory(ApiModule module, Provider<UserPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static UserIdProviderFactory create(ApiModule module, Provider<UserPreferences> provider) {
    return new UserIdProviderFactory(module, provider);
  }

  /**
   * The module method invoked is provideUserPreferencesRepository, while the return type is
   * UserIdProvider. The null check applies to that returned value.
   */
  public static UserIdProvider provideUserIdProvider(ApiModule instance, UserPreferences userPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferencesRepository(userPreferences));
  }

  @Override
  public UserIdProvider get() {
    return provideUserIdProvider(module, provider.get());
  }
}
