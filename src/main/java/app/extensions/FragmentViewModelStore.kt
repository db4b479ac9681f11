/*
 * Supplies a fragment's ViewModelStore, resolving the Lazy owner only when invoked.
 */
package app.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStore(private val owner: Lazy<Fragment>) : () -> ViewModelStore {
    override fun invoke() = owner.value.viewModelStore
}
