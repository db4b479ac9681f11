// Part of the stand-in for the embedded location SDK: what it hears of the host app's platform.
package cloud.priravo.sdk.internal.interfaces

interface Platform {

    /** Told when the host app comes to the foreground or goes to the background. */
    interface ForegroundStateListener {
        fun hostApplicationInForeground()
        fun hostApplicationInBackground()
    }
}
