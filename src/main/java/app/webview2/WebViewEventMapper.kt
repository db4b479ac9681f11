/*
 * Builds a WebViewEvent by copying the event name and passing the properties to
 * WebViewEventPropertyConverter, which turns a null list into an empty one.
 */
package app.webview2

import org.fenvanix.screens.universal.javascript.deserializers.WebViewEventData

public class WebViewEventMapper(private val webViewEventPropertiesConverter: WebViewEventPropertyConverter) {

    public fun map(webViewEventData: WebViewEventData): WebViewEvent {
        return WebViewEvent(
            name = webViewEventData.eventName,
            parameters = webViewEventPropertiesConverter.convert(webViewEventData.properties)
        )
    }
}
