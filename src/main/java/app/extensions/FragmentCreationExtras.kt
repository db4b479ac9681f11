/*
 * Produces CreationExtras for a fragment ViewModel by trying, in order, a supplied producer, the
 * owner fragment's default extras and CreationExtras.Empty.
 */
package app.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtras(
        private val storeProducer: (() -> CreationExtras?)?,
        private val owner: Lazy<Fragment>
) : () -> CreationExtras {
    /**
     * The Lazy owner is read only when the producer is absent or returns null, and its defaults
     * are used only if it implements HasDefaultViewModelProviderFactory.
     */
    override fun invoke() =
            storeProducer?.invoke()
                    ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
}
