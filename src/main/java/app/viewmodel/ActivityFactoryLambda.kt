/*
 * Fetches the view model factory from the application by casting the activity's application
 * context to HealthApplication; any other type throws ClassCastException.
 */
package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import org.fenvanix.application.HealthApplication

public class ActivityFactoryLambda(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return (activity.applicationContext as HealthApplication).getViewModelFactory()
    }
}
