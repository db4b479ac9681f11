// Part of the stand-in for the embedded location SDK: one event of its scanner, or one the app reports.
package cloud.priravo.sdk.scanner

import cloud.priravo.sdk.model.BeaconId

class ScanEvent(
    val beaconId: BeaconId,
    val timestamp: Long,
    val isCustom: Boolean,
    val hardwareAddress: String,
    val rssi: Int,
    val txPower: Int,
    val session: String,
    val message: String?,
)
