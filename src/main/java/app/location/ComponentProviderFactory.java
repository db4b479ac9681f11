/*
 * Adapts ComponentFactory to LocationPermissionViewModel.Factory, with create() delegating to
 * build(). The static create() wraps one adapter in a Dagger InstanceFactory, which returns that
 * same adapter on every get().
 */
package app.location;

public final class ComponentProviderFactory implements LocationPermissionViewModel.Factory {
  private final ComponentFactory factory;

  ComponentProviderFactory(ComponentFactory factory) {
    this.factory = factory;
  }

  @Override
  public LocationPermissionViewModel create() {
    return factory.build();
  }

  public static dagger.internal.Provider<LocationPermissionViewModel.Factory> create(ComponentFactory factory) {
    return dagger.internal.InstanceFactory.create(new ComponentProviderFactory(factory));
  }
}
