/*
 * Bootstraps the app process: it builds the Dagger application component, injects this
 * Application, then uses the component to start crash reporting, Rx setup, analytics event storage
 * and image loading, observes the process lifecycle and runs a final initializer. The order
 * matters because every later step reads component, which is only assigned here, and the injected
 * fields exist only after component.inject. The class also supplies WorkManager's configuration
 * and the ViewModel factory.
 */
package org.fenvanix.application

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import di.ApplicationComponent
import di.DaggerApplicationComponent
import coil.Coil
import initializer.ApplicationInitializer
import javax.inject.Inject
import mapping.MapperRegistry
import registry.Registries
import startup.ClevertapWrapper
import error.CrashlyticsErrorHandler
import startup.ExternalAnalyticsEventsStorage
import org.fenvanix.application.HealthApplicationLifecycleListener

class HealthApplication : Application(), HasAndroidInjector, Configuration.Provider {
  /**
   * Assigned once in onCreate; reading it earlier, for example through getViewModelFactory, throws
   * UninitializedPropertyAccessException.
   */
  lateinit var component: ApplicationComponent
    private set

  @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

  @Inject lateinit var healthApplicationLifecycleListener: HealthApplicationLifecycleListener

  /**
   * Returns the injected dispatcher, so it only works after onCreate has run
   * component.inject(this).
   */
  override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

  private fun registerLifecycleListener() {
    ProcessLifecycleOwner.get().lifecycle.addObserver(healthApplicationLifecycleListener)
  }

  /**
   * Read by WorkManager through Configuration.Provider; the getter builds a new Configuration on
   * every read.
   */
  override val workManagerConfiguration: Configuration
    get() = Configuration.Builder().setMinimumLoggingLevel(4).build()

  override fun onCreate() {
    ActivityLifecycleCallback.register(this)
    emptyHook()
    super.onCreate()
    // The default Firebase app, from the resource values of the Firebase project; where the
    // libraries' FirebaseInitProvider made it before onCreate, this returns that one.
    FirebaseApp.initializeApp(this)
    component = DaggerApplicationComponent.factory().create(this)
    component.inject(this)

    component.sentryWrapper().startSentry()

    component.rxSetup().start()

    Registries.register(MapperRegistry())

    // Storage takes its settings from the component; the CleverTap registration, remote config
    // fetch and session recording run from the callback handed to init rather than inline.
    ExternalAnalyticsEventsStorage(
            this,
            CrashlyticsErrorHandler(),
            component.eventsStorageSettings())
        .init {
          ClevertapWrapper(component.getClevertap()).newRegistration()

          component.remoteConfigWrapper().fetchAndActivate()

          component.getSessionRecorder().start()
        }

    val appComponent = component
    appComponent.appReportDao().pruneWork()
    Coil.setImageLoader(appComponent.glide())

    // Must follow component.inject, since the observer is a lateinit injected field.
    registerLifecycleListener()

    ApplicationInitializer.initialize(this)
  }

  private fun emptyHook() {}

  fun getViewModelFactory(): ViewModelProvider.Factory {
    return component.viewModelFactory()
  }
}
