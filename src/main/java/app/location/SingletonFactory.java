/*
 * Supplies a new VersionChecker on each get(), while create() always returns one shared factory
 * held in a lazily initialized holder class.
 */
package app.location;

public final class SingletonFactory implements dagger.internal.Factory<VersionChecker> {
  @Override
  public VersionChecker get() {
    return newInstance();
  }

  public static SingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VersionChecker newInstance() {
    return new VersionChecker();
  }

  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
