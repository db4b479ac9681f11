package splashscreenad

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import org.fenvanix.remoteconfig.splashscreenad.SplashScreenAd

class SplashScreenAdParser(
    private val moshi: Moshi,
) {
    /**
     * Returns null for an empty string or JSON that does not fit SplashScreenAd.
     */
    fun parse(value: String): SplashScreenAd? {
        if (value.isEmpty()) return null

        return try {
            moshi.adapter(SplashScreenAd::class.java).fromJson(value)
        } catch (_: JsonDataException) {
            null
        } catch (_: JsonEncodingException) {
            null
        }
    }
}
