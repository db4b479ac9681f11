/*
 * Supplies an activity's ViewModelStore each time it is invoked.
 */
package app.extensions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OwnerViewModelStore(private val owner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = owner.viewModelStore
}
