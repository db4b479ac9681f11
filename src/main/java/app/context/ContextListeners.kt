/*
 * Keeps the latest attached Context and a thread-safe listener set, sending each attached context
 * to every registered listener.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextListeners {

    private val listeners = CopyOnWriteArraySet<ContextListener>()
    private @Volatile var context: Context? = null

    fun addListener(listener: ContextListener) {
        // if context is available, then attach it directly
        this.context?.let(listener::onAttached)
        // A listener registered after attach is called once with the stored context before joining
        // the set.
        listeners.add(listener)
    }

    fun attach(context: Context) {
        val new = context
        this.context = new
        listeners.forEach { listener ->
            listener.onAttached(new)
        }
    }

    fun clear() {
        // Listeners stay registered and only the stored context is dropped, so a later attach
        // still reaches all of them.
        context = null
    }

}
