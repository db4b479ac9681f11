/*
 * Turns web view event properties into typed event parameters, choosing the parameter class from
 * the subtype of each value and keeping the property name as the key.
 */
package app.webview2

import eventparams.BooleanEventParam
import eventparams.DoubleParameter
import eventparams.EventParam
import eventparams.EventParameter
import eventparams.LongParameter
import org.fenvanix.screens.universal.javascript.WebViewEventProperty
import org.fenvanix.screens.universal.javascript.WebViewEventPropertyValue

public class WebViewEventPropertyConverter {

    public fun convert(properties: List<WebViewEventProperty>?): List<EventParam<*>> {
        // A null list gives an empty result, and a property whose value is null is dropped by
        // mapNotNull, so three properties with one null value yield two parameters.
        return properties?.mapNotNull {
            val value = it.value
            // This when has no else branch, so it relies on the four subtypes plus null covering
            // every possible value.
            when (value) {
                is WebViewEventPropertyValue.StringWebViewEventPropertyValue -> EventParameter(
                    key = it.name,
                    value = value.value
                )

                is WebViewEventPropertyValue.BooleanWebViewEventPropertyValue -> BooleanEventParam(
                    key = it.name,
                    value = value.value
                )

                is WebViewEventPropertyValue.LongWebViewEventPropertyValue -> LongParameter(
                    key = it.name,
                    value = value.value
                )

                is WebViewEventPropertyValue.DoubleWebViewEventPropertyValue -> DoubleParameter(
                    key = it.name,
                    value = value.value
                )
                null -> null
            }
        } ?: emptyList()
    }
}
