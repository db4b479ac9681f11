package app.extensions

import activity.ViewModelHostActivity
import viewmodel.ViewModelExtras

class OwnerCreationExtras(
        private val extrasProducer: (() -> ViewModelExtras?)?,
        private val owner: ViewModelHostActivity
) : () -> ViewModelExtras {
    /**
     * The caller's extras win. A null producer or a null result falls back to the activity's
     * defaults.
     */
    override fun invoke() =
            extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
