/*
 * Builds LocationPermissionViewModel from a VersionChecker, a LocationPermissionStateManager and a
 * CompositeEventTracker. build() calls get() on its three providers and passes the results to
 * newInstance(). ComponentProviderFactory wraps this object, so each
 * LocationPermissionViewModel.Factory.create() call goes through build() and yields a new view
 * model.
 */
package app.location;

import analytics2.CompositeEventTracker;

import permissions.LocationPermissionStateManager;

public final class ComponentFactory {
  /**
   * The field names don't describe their types: componentProvider supplies the VersionChecker,
   * dataProvider the state manager and settingsProvider the event tracker. newInstance reuses the
   * same names for the plain values.
   */
  private final javax.inject.Provider<VersionChecker> componentProvider;

  private final javax.inject.Provider<LocationPermissionStateManager> dataProvider;

  private final javax.inject.Provider<CompositeEventTracker> settingsProvider;

  public ComponentFactory(javax.inject.Provider<VersionChecker> componentProvider,
      javax.inject.Provider<LocationPermissionStateManager> dataProvider,
      javax.inject.Provider<CompositeEventTracker> settingsProvider) {
    this.componentProvider = componentProvider;
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
  }

  public LocationPermissionViewModel build() {
    return newInstance(componentProvider.get(), dataProvider.get(), settingsProvider.get());
  }

  public static ComponentFactory create(javax.inject.Provider<VersionChecker> componentProvider,
      javax.inject.Provider<LocationPermissionStateManager> dataProvider,
      javax.inject.Provider<CompositeEventTracker> settingsProvider) {
    return new ComponentFactory(componentProvider, dataProvider, settingsProvider);
  }

  public static LocationPermissionViewModel newInstance(VersionChecker componentProvider,
      LocationPermissionStateManager dataProvider, CompositeEventTracker settingsProvider) {
    return new LocationPermissionViewModel(componentProvider, dataProvider, settingsProvider);
  }
}
