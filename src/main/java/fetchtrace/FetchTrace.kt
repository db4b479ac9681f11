package fetchtrace

import android.os.SystemClock
import android.util.Log

/**
 * Times one remote-config fetch and logs how long it took and whether it succeeded.
 */
class FetchTrace {

    var isSuccessful = false

    private var startTime = 0L

    fun start() {
        startTime = SystemClock.elapsedRealtime()
    }

    fun stop() {
        Log.i("FetchTrace", "Remote config fetch successful=$isSuccessful in ${SystemClock.elapsedRealtime() - startTime} ms")
    }
}
