/*
 * Turns a highlight JSON object into an AdHighlight. The numeric "type" picks the concrete
 * properties class, and the nested "trackingUrls" and "properties" objects go back through the
 * Gson context so their own adapters apply.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.highlights

import ads.AdHighlight
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import pl.brilevio.adserver.adservercommunication.communication.data.TrackingUrls
import java.lang.reflect.Type

class AdHighlightDeserializer : JsonDeserializer<AdHighlight> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AdHighlight? {
        val jsonObject = json.asJsonObject
        // "type" must be present and numeric, because a missing key gives a null element and asInt
        // then throws.
        val type = jsonObject["type"].asInt
        val propertiesClass =
            AdHighlightProperties.resolvePropertiesClass(type)

        // Deserializing with the resolved class is what lets Gson build a concrete subclass of the
        // sealed AdHighlightProperties.
        return if (propertiesClass != null) {
            AdHighlight(
                jsonObject["id"].asString,
                context.deserialize(
                    jsonObject.getAsJsonObject("trackingUrls"),
                    TrackingUrls::class.java
                ),
                jsonObject["clickUri"].asString,
                type,
                jsonObject["afterPage"].asInt,
                context.deserialize<AdHighlightProperties>(
                    jsonObject.getAsJsonObject("properties"),
                    propertiesClass
                )
            )
        } else {
            // Unknown types yield null rather than an exception, so callers must handle a missing
            // highlight.
            null
        }
    }

    companion object
}
