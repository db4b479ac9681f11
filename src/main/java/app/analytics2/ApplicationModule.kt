/*
 * Builds an AppContextHolder from the application's application-level context, a new holder on
 * each call.
 */
package app.analytics2

import android.app.Application
import app.context.AppContextHolder

class ApplicationModule {

    fun create(application: Application): AppContextHolder {
        return AppContextHolder(application.applicationContext)
    }
}
