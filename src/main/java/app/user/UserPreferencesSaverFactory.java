/*
 * Dagger factory that builds a UserPreferencesSaver from UserPreferences and JwtTokenListeners,
 * resolving both through their providers on every get and constructing a new saver each time.
 */
package app.user;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.UserPreferences;

public final class UserPreferencesSaverFactory implements Factory<UserPreferencesSaver> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<JwtTokenListeners> jwtTokenListenersProvider;

  public UserPreferencesSaverFactory(Provider<UserPreferences> userPreferencesProvider,
      Provider<JwtTokenListeners> jwtTokenListenersProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.jwtTokenListenersProvider = jwtTokenListenersProvider;
  }

  @Override
  public UserPreferencesSaver get() {
    // UserPreferences is requested first, then JwtTokenListeners; if either provider throws, no
    // saver is created.
    return newInstance(userPreferencesProvider.get(), jwtTokenListenersProvider.get());
  }

  public static UserPreferencesSaverFactory create(Provider<UserPreferences> userPreferencesProvider,
      Provider<JwtTokenListeners> jwtTokenListenersProvider) {
    return new UserPreferencesSaverFactory(userPreferencesProvider, jwtTokenListenersProvider);
  }

  /**
   * Direct construction for callers holding both parts, bypassing the providers.
   */
  public static UserPreferencesSaver newInstance(UserPreferences userPreferences,
      JwtTokenListeners jwtTokenListeners) {
    return new UserPreferencesSaver(userPreferences, jwtTokenListeners);
  }
}
