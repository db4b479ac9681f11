/*
 * Gson adapter for the sealed main-screen ad type. It hands the JSON object to
 * AdZZMainScreenFactory and returns the result, which is null for an unrecognised type.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.zzmainscreen

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AdZZMainScreenDeserializer : JsonDeserializer<AdZZMainScreen> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AdZZMainScreen? {
        val jsonObject = json.asJsonObject

        return AdZZMainScreenFactory.createScreen(context, jsonObject)
    }

}
