// Part of the stand-in for the embedded location SDK: its start, which the host app's Application
// calls at the end of onCreate (on the main thread).
package initializer

import android.app.Application
import cloud.priravo.ProxiSdk

object ApplicationInitializer {
    @JvmStatic
    fun initialize(application: Application) = ProxiSdk.init(application)
}
