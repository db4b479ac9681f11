package messages

import android.content.res.Resources
import android.os.Build
import app.resources2.StringIds
import app.version.BuildInfo

/**
 * The body of the write-to-us email: room for the message, then the app version and the device.
 */
class WriteToUsMessageCreator(private val buildInfo: BuildInfo) {

    fun createEmailMessage(resources: Resources): String = resources.getString(
        StringIds.writeToUsEmailBody, buildInfo.versionName, Build.MODEL, Build.VERSION.RELEASE
    )
}
