package app.extensions

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus

fun InstallState.isInstallDownloaded(): Boolean {
    // True only when installStatus() equals InstallStatus.DOWNLOADED.
    return installStatus() == InstallStatus.DOWNLOADED
}
