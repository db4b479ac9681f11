// Part of the stand-in for the embedded location SDK: a push of its server, while it is fresh, asks
// it to load its layout anew.
package fcm

import cloud.priravo.sdk.analytics.LoadLayoutJob
import core.Logger
import scheduling.ProxiCloudJobScheduler

class FcmManager(private val scheduler: ProxiCloudJobScheduler) {

    fun handleMessage(message: Map<String, String>, ttl: Int, sentTime: Long, isDataMessage: Boolean) {
        if (System.currentTimeMillis() > sentTime + ttl * 1000L) {
            Logger.log.debug("Push expired: $message")
            return
        }
        Logger.log.debug("Push (data message: $isDataMessage): $message")
        LoadLayoutJob.schedule(scheduler)
    }
}
