package app.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.S_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import viewmodel.ViewModelExtras

class FragmentCreationExtras(
        private val storeProducer: (() -> ViewModelExtras?)?,
        private val owner: Lazy<Fragment>
) : () -> ViewModelExtras {
    /**
     * Lookup order is the caller's extras, then the owner's defaults if it has a default factory,
     * then empty extras.
     */
    override fun invoke() =
            storeProducer?.invoke()
                    ?: (S_2.a(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: ViewModelExtras.Empty
}
