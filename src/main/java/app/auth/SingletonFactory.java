/*
 * Supplies SessionCache objects that need no dependencies. get calls newInstance, so each call
 * returns a new SessionCache rather than a shared one.
 */
package app.auth;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<SessionCache> {
  public static SingletonFactory create() {
    return Holder.getInstance();
  }

  public static app.auth.SessionCache newInstance() {
    return new app.auth.SessionCache();
  }

  @Override
  public SessionCache get() {
    return newInstance();
  }

  private static final class Holder {
    /**
     * The JVM initializes this field once, thread-safely, the first time create touches Holder, so
     * every create returns the same factory.
     */
    private static final SingletonFactory instance = new SingletonFactory();

    static SingletonFactory getInstance() {
      return instance;
    }
  }
}
