/*
 * Polls the platform's list of processes in an error state every 500 ms on one background thread.
 * For each not-responding entry with this app's uid, it builds a c_2 from the short message and a
 * k_2.g id of the main thread, then calls g() on it. runCheck gets the ActivityManager through
 * s_2.l() and hands it to reportErrorStates. lastReportedProcess stops the same id from being
 * reported twice in a row.
 */
package anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.s_2
import o5.c_2
import o5.k_2
import r5.a_2
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal object AnrWatchdog {
    private val myUid: Int = Process.myUid()
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * Not synchronized. It is read and written by whichever thread calls reportErrorStates.
     */
    private var lastReportedProcess: String = ""

    private val checkTask = Runnable { runCheck() }

    private fun runCheck() {
        if (a_2.d(AnrWatchdog::class.java)) {
            return
        }

        // Any Exception from the lookup or the check is dropped here. Only other Throwables reach
        // a_2.b.
        try {
            val ctx = s_2.l()
            val am = ctx.getSystemService(Context.ACTIVITY_SERVICE)
                    // A null or wrong-typed service ends this run quietly, and the next tick tries
                    // again.
                    as? ActivityManager ?: return
            reportErrorStates(am)
        } catch (e: Exception) {
            // Ignore
        } catch (t: Throwable) {
            a_2.b(t, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun reportErrorStates(am: ActivityManager?) {
        if (a_2.d(AnrWatchdog::class.java)) {
            return
        }

        try {
            if (am == null) return
            val states = am.processesInErrorState ?: return

            for (proc in states) {
                if (proc.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    continue
                }

                if (proc.uid != myUid) {
                    continue
                }

                val uiThread = Looper.getMainLooper().thread
                val processId = k_2.g(uiThread)
                // If an id equals the last one reported, repeated polls that yield that id report
                // only once.
                if (processId == lastReportedProcess) {
                    continue
                }

                if (!k_2.k(uiThread)) {
                    continue
                }
                // Updated only after both the id check and k_2.k pass.
                lastReportedProcess = processId

                c_2.a_2.a(proc.shortMsg, processId).g()
            }
        } catch (t: Throwable) {
            a_2.b(t, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun start() {
        if (a_2.d(AnrWatchdog::class.java)) {
            return
        }

        try {
            // The first check runs at once, then 500 ms after each run ends. Each call schedules
            // another task.
            scheduler.scheduleWithFixedDelay(
                checkTask,
                0L,
                500L,
                TimeUnit.MILLISECONDS
            )
        } catch (t: Throwable) {
            a_2.b(t, AnrWatchdog::class.java)
        }
    }
}
