/*
 * Handles the broadcast for this app's package being replaced by scheduling update work through a
 * WorkManager built from the application context. Any other action is only logged.
 */
package cloud.priravo.sdk.receivers

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.Logger
import work.UpdateWorkScheduler
import work.WorkManagerProvider

class OnAppUpdatedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            // App was updated
            scheduleUpdateWork(context)
        } else {
            Logger.instance
                .log("Invalid action received, should be: ${Intent.ACTION_MY_PACKAGE_REPLACED}")
        }
    }

    private fun scheduleUpdateWork(context: Context) {
        // The cast to Application relies on applicationContext being the app's Application
        // instance.
        val workManager = WorkManagerProvider(context.applicationContext as Application)
                .workManager()
        UpdateWorkScheduler(workManager)
                .schedule()
    }
}
