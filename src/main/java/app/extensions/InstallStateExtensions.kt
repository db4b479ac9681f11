package app.extensions

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus

fun InstallState.isInstallDownloaded(): Boolean {
    // True only when c() equals InstallStatus.DOWNLOADED.
    return c() == InstallStatus.DOWNLOADED
}
