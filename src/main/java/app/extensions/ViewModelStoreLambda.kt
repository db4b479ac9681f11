/*
 * Adapts a producer into a function object that calls it again on every invoke.
 */
package app.extensions

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val storeProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = storeProducer()
}
