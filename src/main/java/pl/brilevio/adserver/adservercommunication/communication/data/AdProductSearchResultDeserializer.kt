/*
 * Gson deserializer that reads an ad search result object, picks the concrete properties class
 * from its numeric "type" and builds an AdProductSearchResult; objects whose type has no
 * properties class come back as null instead of failing.
 */
package pl.brilevio.adserver.adservercommunication.communication.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ads.search.AdProductSearchResult

class AdProductSearchResultDeserializer : JsonDeserializer<AdProductSearchResult?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AdProductSearchResult? {
        val jsonObject = json.asJsonObject
        val type = jsonObject["type"].asInt
        // Type 6 selects AddToShoppingListProperties and 7 ProductInsertProperties; any other type
        // returns here before id, trackingUrls or clickUri are read.
        val propertiesClass = AdSearchResultProperties.classForType(type) ?: return null

        val id = jsonObject["id"].asString
        val trackingUrls: TrackingUrls = context.deserialize(jsonObject.getAsJsonObject("trackingUrls"), TrackingUrls::class.java)
        val clickUri = jsonObject["clickUri"].asString
        val properties: AdSearchResultProperties = context.deserialize(jsonObject.getAsJsonObject("properties"), propertiesClass)

        return AdProductSearchResult(id, trackingUrls, clickUri, type, properties)
    }

    companion object
}
