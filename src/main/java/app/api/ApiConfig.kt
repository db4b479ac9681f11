package app.api

/**
 * The address of the app's REST backend. The setting "api.baseUrl" (a system property) names it;
 * without one, the backend's stand-in on this machine answers (stubs/server, on the port named
 * here).
 */
class ApiConfig(@Suppress("UNUSED_PARAMETER") isProduction: Boolean) {

    fun baseUrl(): String = System.getProperty("api.baseUrl") ?: "http://localhost:8480/api/"
}
