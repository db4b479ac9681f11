package analytics2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import eventparams.BooleanEventParam
import eventparams.DoubleParameter
import eventparams.EventParam
import eventparams.EventParameter
import eventparams.IntParameter
import eventparams.LongParameter

class ParameterJsonAdapter : JsonAdapter<List<EventParam<*>>>() {

    // Parameters are only ever written out, never parsed.
    override fun fromJson(reader: JsonReader): List<EventParam<*>> {
        throw NotImplementedError()
    }

    /**
     * beginObject() and endObject() run even for a null list, which passes no parameters. Each key goes to the
     * writer before its typed value.
     */
    override fun toJson(writer: JsonWriter, value: List<EventParam<*>>?) {
        writer.beginObject()
        value?.forEach { parameter ->
            writer.name(parameter.key)
            when (parameter) {
                is EventParameter -> writer.value(parameter.value)
                is BooleanEventParam -> writer.value(parameter.value)
                is IntParameter -> writer.value(parameter.value)
                is LongParameter -> writer.value(parameter.value)
                is DoubleParameter -> writer.value(parameter.value)
            }
        }
        writer.endObject()
    }
}
