/*
 * Exception whose message is the raw JSON text that a deserializer failed to parse.
 */
package app.webview.deserializers

data class JsonDeserializerException(override val message: String) : Exception(message)
