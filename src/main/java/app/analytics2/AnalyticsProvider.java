/*
 * Supplies an AppContextHolder by having ApplicationModule create one from the Application held
 * since construction. get simply forwards both fields to the static provide, so a null module
 * fails only when get runs.
 */
package app.analytics2;

import dagger.internal.Preconditions;

import app.context.AppContextHolder;
import dagger.internal.Factory;

import android.app.Application;

public final class AnalyticsProvider implements Factory<AppContextHolder> {
  private final ApplicationModule module;

  private final Application application;

  public AnalyticsProvider(ApplicationModule module, Application application) {
    this.module = module;
    this.application = application;
  }

  @Override
  public AppContextHolder get() {
    // Nothing is cached here: every get runs the module's create again, and a null result makes
    // the Dagger check throw a NullPointerException.
    return provide(module, application);
  }

  /**
   * Calls the module's create with the application, then passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static AppContextHolder provide(ApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(
        instance.create(application));
  }
}
