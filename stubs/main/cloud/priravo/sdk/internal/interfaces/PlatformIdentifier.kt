// Part of the stand-in for the embedded location SDK: the identifiers it sends with its data.
package cloud.priravo.sdk.internal.interfaces

interface PlatformIdentifier {
    /** Null clears it. */
    fun setAdvertisingIdentifier(advertisingIdentifier: String?)
}
