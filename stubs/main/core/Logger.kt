// Part of the stand-in for the embedded location SDK: its log, to the system log, and to its logger
// database (cloud.priravo.sdk.loggerdatabase) while its logging is switched on.
package core

import android.util.Log
import cloud.priravo.sdk.loggerdatabase.LoggerDatabase

class Logger private constructor() {

    internal var database: LoggerDatabase? = null

    fun debug(message: String) = write(Log.DEBUG, "DEBUG", message)

    fun warn(message: String) = write(Log.WARN, "WARN", message)

    fun error(message: String) = write(Log.ERROR, "ERROR", message)

    private fun write(priority: Int, level: String, message: String) {
        Log.println(priority, "ProxiSdk", message)
        database?.primaryDao?.insert(System.currentTimeMillis(), level, message)
    }

    companion object {
        @JvmField
        val log = Logger()
    }
}
