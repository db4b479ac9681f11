/*
 * Reads and writes the onboarding screen JSON object by hand. Decoding walks the object once,
 * stores each of the five recognised keys in a local and skips any other key, then checks that
 * every field was seen before building the model. Encoding writes all five fields in a fixed
 * order. One shared string adapter serves the four text fields and a separate enum adapter serves
 * the screen type, and both are built once from the supplied Moshi.
 */
package onboarding2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import org.fenvanix.remoteconfig.onboarding.OnboardingScreenApiModel

/**
 * Ręcznie napisany adapter jsona dla ekranu onboardingowego.
 *
 * Gdy parsowanie `screenType` zgłosi JsonDataException spowodowany NoSuchElementException,
 * pozostałe pola obiektu są pomijane, a wynikiem jest null.
 */
@Suppress("MagicNumber", "ComplexityMethod")
internal class OnboardingScreenApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnboardingScreenApiModel>() {
    /**
     * The when branches in fromJson rely on this order: selectName yields 0 for buttonTitle up to
     * 4 for title, and -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "buttonTitle",
        "imageUrl",
        "screenType",
        "subtitle",
        "title",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "buttonTitle"
    )

    private val screenTypeAdapter: JsonAdapter<OnboardingScreenType> = moshi.adapter(
        OnboardingScreenType::class.java,
        emptySet(),
        "screenType"
    )

    /**
     * A duplicate key overwrites the earlier value, and a JSON null for any field throws
     * unexpectedNull at once.
     */
    override fun fromJson(reader: JsonReader): OnboardingScreenApiModel? {
        var buttonTitle: String? = null
        var imageUrl: String? = null
        var screenType: OnboardingScreenType? = null
        var subtitle: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                0 -> buttonTitle =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "buttonTitle", "buttonTitle", reader
                        )
                1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "imageUrl", "imageUrl", reader
                )
                // Only the screen type is guarded here; any other exception, including the null
                // check just below, is rethrown unchanged.
                2 -> try {
                    screenType = screenTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "screenType", "screenType", reader
                    )
                } catch (e: Exception) {
                    if (e is JsonDataException && e.cause is NoSuchElementException) {
                        // Draining the remaining pairs and closing the object leaves the reader
                        // just past this screen, so an enclosing reader can continue.
                        while (reader.hasNext()) {
                            reader.skipName()
                            reader.skipValue()
                        }
                        reader.endObject()
                        return null
                    } else {
                        throw e
                    }
                }
                3 -> subtitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "subtitle", "subtitle", reader
                )
                4 -> title =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "title", "title", reader
                        )
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are reported only after the object closes, checked in field order, so the
        // first missing field is the one named.
        if (buttonTitle == null) {
            throw missingProperty("buttonTitle", "buttonTitle", reader)
        }
        if (imageUrl == null) {
            throw missingProperty("imageUrl", "imageUrl", reader)
        }
        if (screenType == null) {
            throw missingProperty("screenType", "screenType", reader)
        }
        if (subtitle == null) {
            throw missingProperty("subtitle", "subtitle", reader)
        }
        if (title == null) {
            throw missingProperty("title", "title", reader)
        }
        return OnboardingScreenApiModel(buttonTitle, imageUrl, screenType, subtitle, title)
    }

    /**
     * A null model is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: OnboardingScreenApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonTitle")
        stringAdapter.toJson(writer, value.buttonTitle)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("screenType")
        screenTypeAdapter.toJson(writer, value.screenType)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OnboardingScreenApiModel)"
    }
}
