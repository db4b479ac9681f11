/*
 * Converts AddProductCategory.Photos to and from a JSON object with four required fields: title,
 * subtitle, image and photosFlow. Reading walks the object once and stores each known field in a
 * nullable local. Each value is handed to the String, Image or PhotosFlow adapter taken from the
 * Moshi instance at construction. Writing emits the same four names in a fixed order through those
 * adapters.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import org.fenvanix.api.model.Image

class AddProductCategory_PhotosJsonAdapter(moshi: Moshi) : JsonAdapter<AddProductCategory.Photos>() {
    /**
     * Order matters here: selectName returns 0 for title through 3 for photosFlow, and the
     * branches in fromJson depend on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "image", "photosFlow")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(), "image")

    private val photosFlowAdapter: JsonAdapter<PhotosFlow> = moshi.adapter(PhotosFlow::class.java,
        emptySet(), "photosFlow")

    override fun fromJson(reader: JsonReader): AddProductCategory.Photos {
        var title: String? = null
        var subtitle: String? = null
        var image: Image? = null
        var photosFlow: PhotosFlow? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any of the four fields throws at once, and a name that
            // repeats overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle",
                    reader)
                2 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                3 -> photosFlow = photosFlowAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("photosFlow", "photosFlow", reader)
                -1 -> {
                    // Unknown names, for which selectName gives -1, are skipped together with
                    // their values, so extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject: a field absent from the object leaves its local
        // null, which raises a missing-property error.
        return AddProductCategory.Photos(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            photosFlow = photosFlow ?: throw Util.missingProperty("photosFlow", "photosFlow", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddProductCategory.Photos?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("photosFlow")
        photosFlowAdapter.toJson(writer, value_.photosFlow)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AddProductCategory.Photos").append(')')
    }
}
