/*
 * Converts PhotosFlow to and from a JSON object that holds an array under "takePhotoSteps" and an
 * object under "submitStep". Both delegate adapters are resolved from the Moshi instance when this
 * adapter is built. fromJson feeds each matching value to its delegate and skips unknown keys. It
 * checks for missing keys only after the object ends. Neither field may be null or absent, and
 * toJson writes the steps first, then the submit step.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class PhotosFlowJsonAdapter(moshi: Moshi) : JsonAdapter<PhotosFlow>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("takePhotoSteps", "submitStep")
    /**
     * Generic element types are erased at runtime, so the list type is spelled out with
     * Types.newParameterizedType. That lets Moshi decode each array element with the TakePhotoStep
     * adapter.
     */
    private val takePhotoStepsAdapter: JsonAdapter<List<TakePhotoStep>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, TakePhotoStep::class.java
            ), emptySet(), "takePhotoSteps"
        )
    private val submitStepAdapter: JsonAdapter<SubmitStep> = moshi.adapter(
        SubmitStep::class.java, emptySet(),
        "submitStep"
    )

    override fun fromJson(reader: JsonReader): PhotosFlow {
        var result: PhotosFlow
        reader.beginObject()
        var takePhotoSteps: List<TakePhotoStep>? = null
        var submitStep: SubmitStep? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An empty array is a valid non-null list and passes, and only a JSON null for
                    // the whole array is rejected below. The elements themselves are not
                    // null-checked here.
                    takePhotoSteps = takePhotoStepsAdapter.fromJson(reader)
                    if (takePhotoSteps == null) {
                        throw Util.unexpectedNull(
                            "takePhotoSteps",
                            "takePhotoSteps", reader
                        )
                    }
                }
                1 -> {
                    submitStep = submitStepAdapter.fromJson(reader)
                    if (submitStep == null) {
                        throw Util.unexpectedNull(
                            "submitStep", "submitStep",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"submitStep":{...}} with no array fails here as a missing "takePhotoSteps",
        // even though its submit step parsed.
        result = PhotosFlow(
            takePhotoSteps ?: throw Util.missingProperty(
                "takePhotoSteps", "takePhotoSteps",
                reader
            ),
            submitStep ?: throw Util.missingProperty(
                "submitStep", "submitStep", reader
            )
        )
        return result
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: PhotosFlow?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("takePhotoSteps")
        takePhotoStepsAdapter.toJson(
            writer,
            value_.takePhotoSteps
        )
        writer.name("submitStep")
        submitStepAdapter.toJson(writer, value_.submitStep)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("PhotosFlow")
            append(')')
        }
    }
}
