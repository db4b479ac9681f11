/*
 * Maps UploadProductPhotoResponse to and from a JSON object whose one known name, uuid, becomes
 * photoUuid. Other names are skipped, and uuid must be present and non-null.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadProductPhotoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadProductPhotoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "photoUuid")

    override fun fromJson(reader: JsonReader): UploadProductPhotoResponse {
        var photoUuid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"uuid": "u1", "size": 3}, selectName returns 0 for uuid and -1 for size, so
            // only photoUuid is set.
            when (reader.selectName(options)) {
                0 -> photoUuid = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("photoUuid", "uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} leaves photoUuid null, so a missing-property error is thrown for it.
        return UploadProductPhotoResponse(
                photoUuid = photoUuid ?: throw Util.missingProperty("photoUuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: UploadProductPhotoResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, response.photoUuid)
        writer.endObject()
    }

    /**
     * The capacity of 48 is the 21-character prefix, the 26 characters of the type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("UploadProductPhotoResponse").append(')')
    }
}
