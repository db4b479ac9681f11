/*
 * Casts a service's Application to HealthApplication to reach its component, throwing
 * ClassCastException otherwise.
 */
package app.extensions

import android.app.Service
import di.ApplicationComponent
import org.fenvanix.application.HealthApplication

val Service.applicationComponent: ApplicationComponent
    get() = (application as HealthApplication).component
