/*
 * Wraps an owner-producing function as a function object, calling the producer again on every
 * invocation.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val storeOwnerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return storeOwnerProducer()
    }
}
