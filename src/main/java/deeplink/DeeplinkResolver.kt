/*
 * Reads the deeplink from a push message's data map under a fixed key, giving null when it is
 * absent.
 */
package deeplink

class DeeplinkResolver {
    fun getDeeplink(data: Map<String, String>) = data[KEY_DEEPLINK]

    companion object {
        private const val KEY_DEEPLINK = "zz_fcm_deeplink"
    }
}
