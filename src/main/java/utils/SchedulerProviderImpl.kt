package utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Returns Android's main-thread scheduler and RxJava's shared io scheduler, whose thread pool
 * grows on demand.
 */
class SchedulerProviderImpl : SchedulerProvider {

    override fun mainScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun ioScheduler(): Scheduler {
        return Schedulers.io()
    }
}
