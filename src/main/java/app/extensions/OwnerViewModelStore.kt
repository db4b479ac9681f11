package app.extensions

import activity.ViewModelHostActivity
import androidx.lifecycle.ViewModelStore

/**
 * Reads the store on each call, so it always gets the owner's current store.
 */
class OwnerViewModelStore(private val owner: ViewModelHostActivity) : () -> ViewModelStore {
    override fun invoke() = owner.viewModelStore
}
