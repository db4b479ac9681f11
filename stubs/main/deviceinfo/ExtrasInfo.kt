// Part of the stand-in for the ad service's client library: further headers about the device.
package deviceinfo

class ExtrasInfo(val values: Map<String, String>)
