package app.auth

import android.util.Base64
import org.json.JSONObject

/**
 * Reads when a JWT expires from its "exp" claim (seconds since the epoch), without checking its
 * signature.
 */
class ExpirationTimeDecoder {

    fun decode(token: String): ExpirationTime {
        val payload = Base64.decode(token.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return ExpirationTime(JSONObject(String(payload)).getLong("exp") * 1000)
    }

    class ExpirationTime(private val millis: Long) {
        fun getMillis(): Long = millis
    }
}
