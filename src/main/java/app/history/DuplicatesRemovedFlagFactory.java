/*
 * Dagger factory that hands out a new DuplicatesRemovedFlag on each get, backed by the
 * PreferenceStore the provider returns at that moment.
 */
package app.history;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.PreferenceStore;

public final class DuplicatesRemovedFlagFactory implements Factory<DuplicatesRemovedFlag> {
  /**
   * Stored unresolved; the PreferenceStore is requested only when get runs, not when the factory
   * is built.
   */
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public DuplicatesRemovedFlagFactory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public DuplicatesRemovedFlag get() {
    return newInstance(preferenceStoreProvider.get());
  }

  public static DuplicatesRemovedFlagFactory create(Provider<PreferenceStore> preferenceStoreProvider) {
    return new DuplicatesRemovedFlagFactory(preferenceStoreProvider);
  }

  public static DuplicatesRemovedFlag newInstance(PreferenceStore preferenceStore) {
    return new DuplicatesRemovedFlag(preferenceStore);
  }
}
