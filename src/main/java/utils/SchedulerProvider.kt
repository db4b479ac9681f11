package utils

import io.reactivex.Scheduler

/**
 * Supplies the main-thread and IO RxJava schedulers through an interface.
 */
interface SchedulerProvider {

    fun mainScheduler(): Scheduler
    fun ioScheduler(): Scheduler
}
