package writetous

import android.os.Build
import app.version.BuildInfo
import java.util.Locale

/**
 * The app and device details sent with every opinion.
 */
class WriteToUsParameters(buildInfo: BuildInfo) {
    val appVersion: String = buildInfo.versionName
    val deviceModel: String = Build.MODEL
    val osVersion: String = Build.VERSION.RELEASE
    val language: String get() = Locale.getDefault().language
    val country: String get() = Locale.getDefault().country
}
