package listener

import androidx.fragment.app.Fragment

/**
 * Finds the listener of a fragment: its parent fragment, else its activity, whichever implements
 * the given type.
 */
object ListenerProvider {

    fun <T> getListenerOrThrow(fragment: Fragment, listenerClass: Class<T>): T =
        sequenceOf(fragment.parentFragment, fragment.activity).firstOrNull { listenerClass.isInstance(it) }
            ?.let(listenerClass::cast)
            ?: throw IllegalStateException("${fragment.javaClass.simpleName} needs a ${listenerClass.simpleName}")
}
