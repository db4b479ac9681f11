/*
 * containsExtra only delegates to hasExtra: it is true when the intent holds an extra under that
 * name.
 */
package intents

import android.content.Intent

fun Intent.containsExtra(name: String): Boolean = hasExtra(name)
