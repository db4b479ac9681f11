// Part of the stand-in for the embedded location SDK: a position, as it sends one.
package model

data class GeoLocation(val latitude: Double, val longitude: Double, val accuracy: Float) {
    companion object
}
