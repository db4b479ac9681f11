/*
 * Predicates over a Play Core AppUpdateInfo that tell whether an update of a given type can start,
 * has finished downloading, or is already in progress.
 */
package app.extensions

import app.update.AppUpdateType
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

fun UpdateInfo.isUpdateAllowed(updateType: AppUpdateType): Boolean {
    // Both conditions are needed: an update must be available and Play must allow the requested
    // type, which is passed as its int value.
    return updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            isUpdateTypeAllowed(updateType.value)
}

fun UpdateInfo.isDownloaded(): Boolean {
    return installStatus() == InstallStatus.DOWNLOADED
}

fun UpdateInfo.isDownloading(): Boolean {
    // Play reports this state when an update the app started earlier is still running.
    return updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
}
