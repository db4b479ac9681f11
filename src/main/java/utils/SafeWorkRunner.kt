package utils

import androidx.work.ListenableWorker

object SafeWorkRunner {

    /**
     * Turns any Exception from work into failure and a normal return into success; Errors still
     * propagate.
     */
    fun runWork(work: () -> Unit): ListenableWorker.Result {
        return try {
            work()
            ListenableWorker.Result.success()
        } catch (exception: Exception) {
            ListenableWorker.Result.failure()
        }
    }
}
