package app.process

import H6.F_2
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessInfoProvider {
    fun createProcessInfo(processName: String, pid: Int, importance: Int) = buildProcessInfo(processName, pid, importance)

    fun buildProcessInfo(processName: String,
                         pid: Int = 0,
                         importance: Int = 0,
                         currentFlag: Boolean = false): F_2.e_2.d_2.a_2.c_2 =
            F_2.e_2.d_2.a_2.c_2.a()
                    .e(processName)
                    .d(pid)
                    .c(importance)
                    .b(currentFlag)
                    .a()

    /**
     * Lists only this app's processes by matching uid; returns empty when ActivityManager is
     * unavailable.
     */
    fun getAppProcesses(context: Context): List<F_2.e_2.d_2.a_2.c_2> {
        val uid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // The platform list may hold nulls, which are dropped below.
        val processes = activityManager?.runningAppProcesses ?: emptyList()
        return processes
                .filterNotNull()
                .filter { it.uid == uid }
                .map {
                    F_2.e_2.d_2.a_2.c_2.a()
                            .e(it.processName)
                            .d(it.pid)
                            .c(it.importance)
                            .b(it.processName == currentProcessName)
                            .a()
                }
    }

    /**
     * When no listed entry matches the pid, an entry is built from the current name and pid.
     */
    fun getCurrentProcess(context: Context): F_2.e_2.d_2.a_2.c_2 {
        val currentPid = Process.myPid()
        return getAppProcesses(context)
                .find { it.c() == currentPid }
                ?: buildProcessInfo(getCurrentProcessName(), currentPid)
    }

    /**
     * Below API 28 no name source is used, so the name is empty.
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
