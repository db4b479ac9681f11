/*
 * Dagger factory for JwtTokenListeners whose create returns one shared factory from a lazy holder,
 * while get and newInstance build a new JwtTokenListeners every call.
 */
package app.user;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<JwtTokenListeners> {
  @Override
  public JwtTokenListeners get() {
    return newInstance();
  }

  public static SingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JwtTokenListeners newInstance() {
    return new JwtTokenListeners();
  }

  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
