/*
 * Builds a UserJwtTokensProvider from UserPreferences through ApiModule.provideUserSettings. The
 * preferences are taken from their provider at get() time, and the factory keeps no instance
 * between calls.
 */
package app.di2;

import app.preferences.UserPreferences;
import app.user.UserJwtTokensProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserJwtTokensProviderFactory implements Factory<UserJwtTokensProvider> {
  private final ApiModule module;

  private final Provider<UserPreferences> provider;

  public UserJwtTokensProviderFactory(ApiModule module, Provider<UserPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static UserJwtTokensProviderFactory create(ApiModule module, Provider<UserPreferences> provider) {
    return new UserJwtTokensProviderFactory(module, provider);
  }

  /**
   * Usable without a factory instance. The module method invoked is provideUserSettings, and a
   * null from it throws rather than being returned.
   */
  public static UserJwtTokensProvider provideUserJwtTokensProvider(ApiModule instance, UserPreferences userPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserSettings(userPreferences));
  }

  @Override
  public UserJwtTokensProvider get() {
    return provideUserJwtTokensProvider(module, provider.get());
  }
}
