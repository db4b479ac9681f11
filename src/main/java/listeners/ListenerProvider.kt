package listeners

import androidx.fragment.app.Fragment

/**
 * Finds the callback a fragment reports to: its parent fragment, else its activity, whichever
 * implements the listener type.
 */
object ListenerProvider {

    fun <T> findListener(fragment: Fragment, type: Class<T>): T? =
        listOf(fragment.parentFragment, fragment.activity).firstOrNull { type.isInstance(it) }?.let(type::cast)

    fun <T> get(fragment: Fragment, type: Class<T>): T =
        findListener(fragment, type) ?: throw IllegalStateException("${fragment.javaClass.name} needs a ${type.name}")

    fun <T> getListenerOrThrow(fragment: Fragment, type: Class<T>): T = get(fragment, type)
}
