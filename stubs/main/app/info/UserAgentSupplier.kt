// Part of the stand-in for the ad service's client library: the app's User-Agent, as the app gives it.
package app.info

interface UserAgentSupplier {
    val userAgent: String
}
