package app.analytics2;

import S8.e_2;

import app.appcontext.AppContextHolder;
import dagger.internal.Factory;

import android.app.Application;

public final class AnalyticsProvider implements Factory<AppContextHolder> {
  /**
   * Calls the module's create with the application, then passes the result through e_2.e.
   */
  public static AppContextHolder provide(ApplicationModule instance,
      Application application) {
    return e_2.e(
        instance.create(application));
  }
}
