/*
 * Produces CreationExtras for an activity ViewModel, preferring a supplied producer and falling
 * back to the activity's defaults.
 */
package app.extensions

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtras(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val owner: ComponentActivity
) : () -> CreationExtras {
    override fun invoke() =
            extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
