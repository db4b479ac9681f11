/*
 * Describes app processes as Crashlytics ProcessDetails: getAppProcesses reads running processes
 * from ActivityManager and keeps those sharing the app's uid, while getCurrentProcess picks the
 * entry matching this pid or builds one from the process name when none is found.
 */
package app.process

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessInfoProvider {
    /**
     * Same as buildProcessInfo with the default-process flag left false.
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int) = buildProcessInfo(processName, pid, importance)

    fun buildProcessInfo(processName: String,
                         pid: Int = 0,
                         importance: Int = 0,
                         currentFlag: Boolean = false): ProcessDetails =
            ProcessDetails.builder()
                    .setProcessName(processName)
                    .setPid(pid)
                    .setImportance(importance)
                    .setDefaultProcess(currentFlag)
                    .build()

    fun getAppProcesses(context: Context): List<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or null process list yields an empty result rather than a
        // failure.
        val processes = activityManager?.runningAppProcesses ?: emptyList()
        return processes
                .filterNotNull()
                .filter { it.uid == uid }
                .map {
                    // An entry is flagged default when its name equals the application's
                    // configured process name.
                    ProcessDetails.builder()
                            .setProcessName(it.processName)
                            .setPid(it.pid)
                            .setImportance(it.importance)
                            .setDefaultProcess(it.processName == currentProcessName)
                            .build()
                }
    }

    fun getCurrentProcess(context: Context): ProcessDetails {
        val currentPid = Process.myPid()
        // The fallback keeps importance 0 and the default flag false.
        return getAppProcesses(context)
                .find { it.pid == currentPid }
                ?: buildProcessInfo(getCurrentProcessName(), currentPid)
    }

    /**
     * Uses Process.myProcessName on API 33 and above, Application.getProcessName on API 28 and
     * above, and an empty name below 28 or when the latter returns null.
     */
    private fun getCurrentProcessName(): String =
            if (Build.VERSION.SDK_INT >= 33) {
                Process.myProcessName()
            } else if (Build.VERSION.SDK_INT >= 28) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
}
