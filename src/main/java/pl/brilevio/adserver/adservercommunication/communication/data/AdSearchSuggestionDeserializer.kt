/*
 * Gson deserializer for ad search suggestions: it reads "type", resolves the properties class
 * through AdSearchSuggestionProperties.classForType, then reads id, trackingUrls, clickUri and
 * properties into an AdSearchSuggestion.
 */
package pl.brilevio.adserver.adservercommunication.communication.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ads.search.AdSearchSuggestion

class AdSearchSuggestionDeserializer : JsonDeserializer<AdSearchSuggestion?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AdSearchSuggestion? {
        val jsonObject = json.asJsonObject
        val type = jsonObject["type"].asInt
        // Only type 8 (SearchBannerProperties) is recognised; every other type returns null here,
        // so Gson yields null for that element instead of throwing.
        val propertiesClass = AdSearchSuggestionProperties.classForType(type) ?: return null

        val id = jsonObject["id"].asString
        val trackingUrls: TrackingUrls = context.deserialize(jsonObject.getAsJsonObject("trackingUrls"), TrackingUrls::class.java)
        val clickUri = jsonObject["clickUri"].asString
        val properties: AdSearchSuggestionProperties = context.deserialize(jsonObject.getAsJsonObject("properties"), propertiesClass)

        return AdSearchSuggestion(id, trackingUrls, clickUri, type, properties)
    }

    companion object
}
