package app.location;

import analytics2.CompositeEventTracker;

import permissions.LocationPermissionStateManager;

/**
 * Builds LocationPermissionViewModel. The field names do not match their types: componentProvider
 * holds VersionChecker, dataProvider the permission state manager, settingsProvider the event
 * tracker.
 */
public final class ComponentFactory {
  private final t9.a_2<VersionChecker> componentProvider;

  private final t9.a_2<LocationPermissionStateManager> dataProvider;

  private final t9.a_2<CompositeEventTracker> settingsProvider;

  public ComponentFactory(t9.a_2<VersionChecker> componentProvider,
      t9.a_2<LocationPermissionStateManager> dataProvider,
      t9.a_2<CompositeEventTracker> settingsProvider) {
    this.componentProvider = componentProvider;
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Each build() reads all three suppliers again and returns a new view model. It is reached
   * through ComponentProviderFactory.create().
   */
  public LocationPermissionViewModel build() {
    return newInstance(componentProvider.get(), dataProvider.get(), settingsProvider.get());
  }

  public static ComponentFactory create(t9.a_2<VersionChecker> componentProvider,
      t9.a_2<LocationPermissionStateManager> dataProvider,
      t9.a_2<CompositeEventTracker> settingsProvider) {
    return new ComponentFactory(componentProvider, dataProvider, settingsProvider);
  }

  public static LocationPermissionViewModel newInstance(VersionChecker componentProvider,
      LocationPermissionStateManager dataProvider, CompositeEventTracker settingsProvider) {
    return new LocationPermissionViewModel(componentProvider, dataProvider, settingsProvider);
  }
}
