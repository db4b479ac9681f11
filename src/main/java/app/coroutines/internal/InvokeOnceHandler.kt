/*
 * Job node that guards its handler with an atomic integer flag so that repeated or concurrent
 * calls run the handler at most once.
 */
package app.coroutines.internal

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/** Runs [handler] at most once. */
internal class InvokeOnceHandler(
    private val handler: (Throwable?) -> Unit
) : JobNode() {

    @Volatile
    private var _invoked: Int = 0

    override fun invoke(cause: Throwable?) {
        // Only the call that flips the flag from 0 to 1 runs the handler; later calls do nothing,
        // even with another cause.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(cause)
        }
    }

    private companion object {
        private val invokedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler::class.java, "_invoked")
    }
}
