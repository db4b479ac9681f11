// Part of the stand-in for the ad service's client library: the User-Agent of its requests.
package app.adserver.device

interface UserAgentProvider {
    /** Null sends none. */
    fun getUserAgent(): String?
}
