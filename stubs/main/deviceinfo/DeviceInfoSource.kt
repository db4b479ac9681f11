// Part of the stand-in for the ad service's client library: what the app tells of the device.
package deviceinfo

interface DeviceInfoSource {
    val installationId: String
    val sdkVersion: String
    val manufacturer: String
    val osVersion: String
    val extras: ExtrasInfo?
    val sessionId: String?

    fun getClientId(): String
}
