/*
 * Job that accepts a childCancelled call carrying a cancellable parent.
 */
package app.coroutines.internal

internal interface ParentJob : Job {
    fun childCancelled(parent: CancellableParent)
}
