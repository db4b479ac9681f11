// Part of the stand-in for the embedded location SDK: what a reported event was seen from.
package cloud.priravo.sdk.model

class BeaconId(val proximityUuid: String, val id: String)
