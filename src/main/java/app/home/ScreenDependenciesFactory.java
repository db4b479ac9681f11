/*
 * Wires ProfileMenuViewModel for injection from a ResourceTextProvider, a
 * PersonalizationVisibilityChecker and a CompositeEventTracker. create() and the constructor only
 * store the three providers. get() draws from them and hands the values to newInstance(), the one
 * place that calls the view model constructor.
 */
package app.home;

import analytics2.CompositeEventTracker;

import app.profile.PersonalizationVisibilityChecker;
import app.profile.ResourceTextProvider;

/**
 * Each get() builds a new ProfileMenuViewModel from the current values of the three suppliers.
 */
public final class ScreenDependenciesFactory implements dagger.internal.Factory<ProfileMenuViewModel> {
  /**
   * The field names say nothing about type: first, second and third match the constructor's
   * parameter positions, so keep them aligned when a dependency is added or removed.
   */
  private final javax.inject.Provider<ResourceTextProvider> firstProvider;

  private final javax.inject.Provider<PersonalizationVisibilityChecker> secondProvider;

  private final javax.inject.Provider<CompositeEventTracker> thirdProvider;

  public ScreenDependenciesFactory(javax.inject.Provider<ResourceTextProvider> firstProvider,
      javax.inject.Provider<PersonalizationVisibilityChecker> secondProvider,
      javax.inject.Provider<CompositeEventTracker> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ProfileMenuViewModel get() {
    // The three get() calls run left to right, in the order the ProfileMenuViewModel constructor
    // takes them.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ScreenDependenciesFactory create(javax.inject.Provider<ResourceTextProvider> firstProvider,
      javax.inject.Provider<PersonalizationVisibilityChecker> secondProvider,
      javax.inject.Provider<CompositeEventTracker> thirdProvider) {
    return new ScreenDependenciesFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Being static, it builds the view model from ready objects with no providers involved.
   */
  public static ProfileMenuViewModel newInstance(ResourceTextProvider resourceTextProvider,
      PersonalizationVisibilityChecker personalizationVisibilityChecker,
      CompositeEventTracker compositeEventTracker) {
    return new ProfileMenuViewModel(resourceTextProvider, personalizationVisibilityChecker, compositeEventTracker);
  }
}
