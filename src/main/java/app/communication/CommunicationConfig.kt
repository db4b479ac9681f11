package app.communication

/**
 * How the app reaches its ad server. The setting "adserver.baseUrl" (a system property) names the
 * server; without one, the ad server's stand-in on this machine answers (stubs/server).
 */
class CommunicationConfig {

    fun serverConfig(): String = System.getProperty("adserver.baseUrl") ?: "http://localhost:8480/ads/"

    /** The app's client id at the ad server. */
    fun infoConfig(): String = "org.fenvanix"
}
