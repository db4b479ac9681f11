/*
 * Job node that ties a job to a child: when invoked it notifies the child, and cancelChild hands
 * causes to the job.
 */
package app.coroutines.internal

internal class ChildHandleNode(
    @JvmField val childJob: ParentJob
) : JobNode(), ChildHandle {

    override val parent: Job
        get() = job

    override fun invoke(cause: Throwable?) {
        childJob.childCancelled(job)
    }

    override fun cancelChild(cause: Throwable): Boolean =
        job.tryChildCancel(cause)
}
