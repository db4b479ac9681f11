package app.badge

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import org.fenvanix.remoteconfig.newbadge.BadgeNewDisplayTime

class BadgeNewDisplayTimeParser(
    private val moshi: Moshi,
) {
    /**
     * Returns null for an empty string or JSON that does not fit BadgeNewDisplayTime, so callers
     * apply defaults.
     */
    fun parse(value: String): BadgeNewDisplayTime? {
        if (value.isEmpty()) return null

        return try {
            moshi.adapter(BadgeNewDisplayTime::class.java).fromJson(value)
        } catch (_: JsonDataException) {
            null
        } catch (_: JsonEncodingException) {
            null
        }
    }
}
