// Part of the stand-in for the ad service's client library: the device and the ad user, as the
// headers that its requests carry.
package app.adserver.device

import deviceinfo.DeviceInfoSource
import user.registration.UserIdStorage

class DeviceAndUserInfoProvider(private val info: DeviceInfoSource, private val userIdStorage: UserIdStorage) {

    fun headers(): Map<String, String> = buildMap {
        put("X-Client-Id", info.getClientId())
        put("X-Installation-Id", info.installationId)
        put("X-Sdk-Version", info.sdkVersion)
        put("X-Device-Manufacturer", info.manufacturer)
        put("X-Os-Version", info.osVersion)
        info.sessionId?.let { put("X-Session-Id", it) }
        userIdStorage.getUserId()?.let { put("X-User-Id", it) }
        info.extras?.let { putAll(it.values) }
    }
}
