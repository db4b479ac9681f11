/*
 * Converts TakePhotoStep values to and from JSON objects with Moshi. fromJson stores each known
 * name in a local variable, skips unknown names, and builds the step only after the whole object
 * has been read. toJson writes the six names back in a fixed order. Both directions hand every
 * value to one of four adapters obtained from the Moshi instance at construction.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TakePhotoStepJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TakePhotoStep>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this exact order; reordering the names here would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "submitStepField",
            "tooltip", "skipLabel", "imageUploadUrl", "crop")

    /**
     * One adapter serves title, submitStepField and imageUploadUrl, which must all be non-null
     * strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val tooltipAdapter: JsonAdapter<Tooltip> = moshi.adapter(Tooltip::class.java,
            emptySet(), "tooltip")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "skipLabel")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "crop")

    override fun fromJson(reader: JsonReader): TakePhotoStep {
        // All six start as null, so a required value that is still null after the loop means its
        // name never appeared.
        var title: String? = null
        var submitStepField: String? = null
        var tooltip: Tooltip? = null
        var skipLabel: String? = null
        var imageUploadUrl: String? = null
        var crop: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"crop": true, "extra": 1} takes branch 5 for crop and branch -1 for
            // extra, which skips both the name and the value of extra.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> submitStepField = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("submitStepField", "submitStepField", reader)
                2 -> tooltip = tooltipAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tooltip", "tooltip", reader)
                // skipLabel is the only optional field: a JSON null and an absent name both leave
                // it null.
                3 -> skipLabel = nullableStringAdapter.fromJson(reader)
                4 -> imageUploadUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("imageUploadUrl", "imageUploadUrl", reader)
                5 -> crop = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("crop", "crop", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required name that never appeared throws here rather than in the loop, so an object
        // without crop fails only after the whole object has been read.
        return TakePhotoStep(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                submitStepField = submitStepField ?: throw Util.missingProperty("submitStepField",
                        "submitStepField", reader),
                tooltip = tooltip ?: throw Util.missingProperty("tooltip", "tooltip", reader),
                skipLabel = skipLabel,
                imageUploadUrl = imageUploadUrl ?: throw Util.missingProperty("imageUploadUrl",
                        "imageUploadUrl", reader),
                crop = crop ?: throw Util.missingProperty("crop", "crop", reader)
        )
    }

    override fun toJson(writer: JsonWriter, step: TakePhotoStep?) {
        if (step == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, step.title)
        writer.name("submitStepField")
        stringAdapter.toJson(writer, step.submitStepField)
        writer.name("tooltip")
        tooltipAdapter.toJson(writer, step.tooltip)
        writer.name("skipLabel")
        // When skipLabel is null the writer receives a null value, and Moshi's JsonWriter drops
        // that value and its name unless serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, step.skipLabel)
        writer.name("imageUploadUrl")
        stringAdapter.toJson(writer, step.imageUploadUrl)
        writer.name("crop")
        booleanAdapter.toJson(writer, step.crop)
        writer.endObject()
    }

    /**
     * The capacity of 35 equals the length of the result: 21 characters of prefix, 13 for the type
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TakePhotoStep").append(')')
    }
}
