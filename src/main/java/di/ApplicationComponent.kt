package di

import android.app.Application
import androidx.lifecycle.ViewModelProvider

/**
 * The application's object graph, created once by HealthApplication. DaggerApplicationComponent
 * builds it from the modules in app/di2, app/di/modules ... and their generated factories.
 */
interface ApplicationComponent {

    fun viewModelFactory(): ViewModelProvider.Factory

    interface Factory {
        fun create(application: Application): ApplicationComponent
    }
}
