/*
 * Dagger factory for TimeLabelCreator whose create returns one shared factory from a lazily
 * initialized holder, while get still builds a new TimeLabelCreator each call.
 */
package app.history;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<TimeLabelCreator> {
  @Override
  public TimeLabelCreator get() {
    return newInstance();
  }

  public static SingletonProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeLabelCreator newInstance() {
    return new TimeLabelCreator();
  }

  private static final class InstanceHolder {
    private static final SingletonProvider INSTANCE = new SingletonProvider();
  }
}
