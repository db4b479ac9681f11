package app.api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import org.fenvanix.screens.universal.javascript.WebViewEventPropertyValue
import org.fenvanix.screens.universal.javascript.WebViewEventPropertyValueJsonAdapter

/**
 * Hands out the hand-written adapters that Moshi does not find by itself: a web view event
 * property is a string, a number or a boolean.
 */
class ApiJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? =
        if (Types.getRawType(type) == WebViewEventPropertyValue::class.java) {
            WebViewEventPropertyValueJsonAdapter(moshi)
        } else {
            null
        }
}
