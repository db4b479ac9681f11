/*
 * Fetches the application's view model factory through the fragment's activity; requireActivity
 * throws if the fragment is unattached, and a context that is not a HealthApplication fails the
 * cast.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.fenvanix.application.HealthApplication

internal class FragmentFactoryLambda(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return (fragment.requireActivity().applicationContext as HealthApplication).getViewModelFactory()
    }
}
