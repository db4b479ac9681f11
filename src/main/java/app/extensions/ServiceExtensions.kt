package app.extensions

import android.app.Service
import app.di.AppComponent
import org.fenvanix.application.HealthApplication

/**
 * The cast throws unless the application is a HealthApplication.
 */
val Service.applicationComponent: AppComponent
    get() = (application as HealthApplication).component
