package app.push

import android.os.Bundle

/**
 * The push payload as the Bundle that CleverTap reads, one string extra per data key.
 */
object PushBundleMapper {
    fun toBundle(data: Map<String, String>): Bundle =
        Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }
}
