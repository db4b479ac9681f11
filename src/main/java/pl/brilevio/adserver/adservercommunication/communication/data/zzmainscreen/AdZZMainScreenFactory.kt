/*
 * Builds the matching AdZZMainScreen variant from one JSON object by its numeric "type" and
 * returns null for any other type. Nested media and trackingUrls are deserialized through the Gson
 * context so their own adapters apply.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.zzmainscreen

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import pl.brilevio.adserver.adservercommunication.communication.data.Media
import pl.brilevio.adserver.adservercommunication.communication.data.TrackingUrls

object AdZZMainScreenFactory {

    fun createScreen(
        context: JsonDeserializationContext,
        jsonObject: JsonObject
    ): AdZZMainScreen? {

        // "type" must be present and numeric. It is read again below into each variant's type
        // field, so the chosen variant and its stored type always agree.
        val type = jsonObject["type"].asInt
        // This is the fallback used when the JSON holds an explicit null for clickUri. If the key
        // is missing entirely, the lookup gives Kotlin null rather than JsonNull.INSTANCE, and
        // this fallback is used as well.
        val clickUri:String? = null
        // position is read as text and then parsed, so both 3 and "3" give 3, while 3.0 gives
        // "3.0" and toInt throws NumberFormatException. For a graphic ad, asBoolean parses a
        // string value, so "true" gives true and "yes" gives false. id, media and trackingUrls
        // must be present, and so must carouselUuid for a carousel ad.
        val screenClass =  when (type) {
            // type 15: carousel ad
            15 -> AdZZMainScreen.CarouselAd(
                id = jsonObject["id"].asString,
                type = jsonObject["type"].asInt,
                media = context.deserialize(
                    jsonObject.getAsJsonObject("media"),
                    Media::class.java
                ),
                position = jsonObject["position"].asString.toInt(),
                trackingUrls = context.deserialize(
                    jsonObject.getAsJsonObject("trackingUrls"),
                    TrackingUrls::class.java
                ),
                clickUri = if (jsonObject["clickUri"] != null && jsonObject["clickUri"] != JsonNull.INSTANCE) jsonObject["clickUri"].asString else clickUri,
                carouselUuid = jsonObject["carouselUuid"].asString
            )
            // type 13: graphic ad
            13 -> AdZZMainScreen.GraphicAd(
                id = jsonObject["id"].asString,
                type = jsonObject["type"].asInt,
                media = context.deserialize(
                    jsonObject.getAsJsonObject("media"),
                    Media::class.java
                ),
                position = jsonObject["position"].asString.toInt(),
                trackingUrls = context.deserialize(
                    jsonObject.getAsJsonObject("trackingUrls"),
                    TrackingUrls::class.java
                ),
                clickUri = if (jsonObject["clickUri"] != null && jsonObject["clickUri"] != JsonNull.INSTANCE) jsonObject["clickUri"].asString else clickUri,
                fullWidth = jsonObject["fullWidth"].asBoolean
            )
            else -> null
        }
        return screenClass
    }

}
