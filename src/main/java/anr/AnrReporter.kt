/*
 * Builds entries from what k_2.l returns, keeps those whose f() is true, sorts them with c_2.b and
 * uploads at most five as "anr_reports". When the response has no b() value and its JSON says
 * success, it calls a() on every kept entry. start runs at most once per process, and it calls
 * sendReports only when s_2.p() is true. Each method returns early when a_2.d is true for this
 * class and passes any Throwable to a_2.b.
 */
package anr

import com.facebook.A_2
import com.facebook.s_2
import m5.y_2
import o5.c_2
import o5.k_2
import org.json.JSONArray
import org.json.JSONException
import r5.a_2
import java.util.concurrent.atomic.AtomicBoolean

internal object AnrReporter {
    /**
     * Set to true by the first start call and never reset, so later calls return at once.
     */
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (a_2.d(AnrReporter::class.java)) {
            return
        }

        try {
            if (started.getAndSet(true)) {
                return
            }

            // The upload depends on s_2.p(), but the watchdog starts either way.
            if (s_2.p()) {
                sendReports()
            }

            AnrWatchdog.start()
        } catch (t: Throwable) {
            a_2.b(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        if (a_2.d(AnrReporter::class.java)) {
            return
        }

        try {
            if (y_2.U()) {
                return
            }

            val validReports = k_2.l()
                .map { c_2.a_2.d(it) }
                .filter { it.f() }
                .sortedWith { o1, o2 -> compareReports(o1, o2) }

            val reportsArray = JSONArray()
            // Caps the array at five. With eight valid entries, indexes 0 to 4 are sent.
            for (i in 0 until minOf(validReports.size, 5)) {
                reportsArray.put(validReports[i])
            }

            // The response goes to handleUploadResponse together with the full sorted list.
            k_2.s(
                "anr_reports",
                reportsArray
            ) { response -> handleUploadResponse(validReports, response) }
        } catch (t: Throwable) {
            a_2.b(t, AnrReporter::class.java)
        }
    }

    private fun compareReports(o1: c_2, o2: c_2): Int {
        if (a_2.d(AnrReporter::class.java)) {
            return 0
        }

        try {
            // Returns 0, meaning equal, when the guard trips or the comparison throws.
            return o1.b(o2)
        } catch (t: Throwable) {
            a_2.b(t, AnrReporter::class.java)
            return 0
        }
    }

    private fun handleUploadResponse(validReports: List<c_2>, response: A_2) {
        if (a_2.d(AnrReporter::class.java)) {
            return
        }

        try {
            try {
                if (response.b() == null) {
                    // A missing success key throws JSONException, which is swallowed below, so no
                    // entry is touched.
                    val success = response.d()?.getBoolean("success") == true
                    if (success) {
                        for (report in validReports) {
                            report.a()
                        }
                    }
                }
            } catch (e: JSONException) {
                // Ignore
            }
        } catch (t: Throwable) {
            a_2.b(t, AnrReporter::class.java)
        }
    }
}
