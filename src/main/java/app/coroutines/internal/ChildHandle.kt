package app.coroutines.internal

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/** Handle by which a child is attached to its [parent] job. */
interface ChildHandle : DisposableHandle {

    /** The job this handle is attached to. */
    val parent: Job

    /** Passes the child's cancellation [cause] on to [parent] and returns its result. */
    fun cancelChild(cause: Throwable): Boolean
}
