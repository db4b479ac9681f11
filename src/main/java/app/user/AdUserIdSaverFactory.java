/*
 * Dagger factory that builds a new AdUserIdSaver on each get from the AdPreferences its provider
 * returns; newInstance does the same for a caller that already has AdPreferences.
 */
package app.user;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.AdPreferences;

public final class AdUserIdSaverFactory implements Factory<AdUserIdSaver> {
  private final Provider<AdPreferences> adPreferencesProvider;

  public AdUserIdSaverFactory(Provider<AdPreferences> adPreferencesProvider) {
    this.adPreferencesProvider = adPreferencesProvider;
  }

  @Override
  public AdUserIdSaver get() {
    return newInstance(adPreferencesProvider.get());
  }

  public static AdUserIdSaverFactory create(Provider<AdPreferences> adPreferencesProvider) {
    return new AdUserIdSaverFactory(adPreferencesProvider);
  }

  public static AdUserIdSaver newInstance(AdPreferences adPreferences) {
    return new AdUserIdSaver(adPreferences);
  }
}
