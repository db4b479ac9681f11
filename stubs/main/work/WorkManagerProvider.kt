// Part of the stand-in for the embedded location SDK: its WorkManager.
package work

import android.app.Application
import androidx.work.WorkManager

class WorkManagerProvider(private val application: Application) {
    fun workManager() = WorkManager.getInstance(application)
}
