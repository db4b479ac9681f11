/*
 * Supplies device identity for a DeviceInfoSource. The installation id, a fixed SDK version string
 * and the OS build fields are captured at construction, while extras and session id stay null.
 */
package app.device

import deviceinfo.DeviceInfoSource
import deviceinfo.ExtrasInfo
import deviceinfo.InstallationIds
import android.content.Context

class DeviceInfo constructor(context: Context, private val clientId: String) : DeviceInfoSource{

 override val installationId: String = InstallationIds.idFor(context)
 override val sdkVersion: String = "3.67.0"
 override val manufacturer: String = android.os.Build.MANUFACTURER
 override val osVersion: String = android.os.Build.VERSION.RELEASE
 override val extras: ExtrasInfo? = null
 override val sessionId: String? = null

 override fun getClientId(): String {
  return clientId
 }

}
