/*
 * Builds ExceptionLogger objects for Dagger by wrapping the FirebaseCrashlytics that a provider
 * supplies. create wraps that provider, get asks it for a FirebaseCrashlytics, and newInstance
 * builds the logger from an object the caller already holds.
 */
package app.crashlytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashlyticsLoggerFactory implements Factory<ExceptionLogger> {
  private final Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider;

  public CrashlyticsLoggerFactory(Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static CrashlyticsLoggerFactory create(Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider) {
    return new CrashlyticsLoggerFactory(crashlyticsProvider);
  }

  public static ExceptionLogger newInstance(com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics) {
    return new ExceptionLogger(crashlytics);
  }

  @Override
  public ExceptionLogger get() {
    // Each call asks the provider again and builds a new ExceptionLogger, so this factory caches
    // nothing.
    return newInstance(crashlyticsProvider.get());
  }
}
