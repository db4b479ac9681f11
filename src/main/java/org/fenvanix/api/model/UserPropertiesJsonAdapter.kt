/*
 * Converts UserProperties to and from a JSON object keyed by "gdprAccepted", "clevertapId",
 * "adUserId" and "ingredients". The three delegate adapters are looked up once, in the
 * constructor. fromJson routes each name through the options table to one of them and builds the
 * object only after the closing brace. The consent flag and ingredients must be present and
 * non-null, while both ids may be absent or null, and toJson writes all four keys in a fixed
 * order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class UserPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<UserProperties>() {
    /**
     * The when branches in fromJson rely on this order (0 gdprAccepted, 1 clevertapId, 2 adUserId,
     * 3 ingredients), so inserting or reordering names sends values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("gdprAccepted", "clevertapId", "adUserId", "ingredients")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "gdprAccepted"
    )
    /**
     * Shared by both ids, and fromJson stores its result without a null check, so either id may
     * end up null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "cleverTapId"
    )
    private val userIngredientsAdapter: JsonAdapter<UserIngredients> =
        moshi.adapter(
            UserIngredients::class.java, emptySet(),
            "ingredients"
        )

    override fun fromJson(reader: JsonReader): UserProperties {
        var result: UserProperties
        reader.beginObject()
        var gdprAccepted: Boolean? = null
        var cleverTapId: String? = null
        var adUserId: String? = null
        var ingredients: UserIngredients? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. Example:
        // {"ingredients":{...},"gdprAccepted":false} passes and leaves both ids null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    gdprAccepted = booleanAdapter.fromJson(reader)
                    // A flag that is present but null fails here with a JsonDataException, before
                    // the remaining keys are read.
                    if (gdprAccepted == null) {
                        throw Util.unexpectedNull(
                            "gdprAccepted", "gdprAccepted", reader
                        )
                    }
                }
                1 -> cleverTapId = stringAdapter.fromJson(reader)
                2 -> adUserId = stringAdapter.fromJson(reader)
                3 -> {
                    ingredients = userIngredientsAdapter.fromJson(reader)
                    if (ingredients == null) {
                        throw Util.unexpectedNull(
                            "ingredients", "ingredients",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject();
        // Absent required keys are caught only here, after the whole object was consumed, so an
        // object without "ingredients" fails even if every other key was valid.
        result = UserProperties(
            gdprAccepted ?: throw Util.missingProperty(
                "gdprAccepted", "gdprAccepted", reader
            ),
            cleverTapId,
            adUserId,
            ingredients ?: throw Util.missingProperty(
                "ingredients", "ingredients", reader
            )
        )
        return result
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: UserProperties?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("gdprAccepted")
        booleanAdapter.toJson(writer, value_.gdprAccepted)
        writer.name("clevertapId")
        stringAdapter.toJson(writer, value_.cleverTapId)
        writer.name("adUserId")
        stringAdapter.toJson(writer, value_.adUserId)
        writer.name("ingredients")
        userIngredientsAdapter.toJson(writer, value_.ingredients)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("UserProperties")
            append(')')
        }
    }
}
