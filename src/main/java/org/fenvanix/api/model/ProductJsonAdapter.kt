/*
 * Converts Product objects to and from JSON with Moshi, using field adapters built once in the
 * constructor and shared where value types match. fromJson reads the twenty keys in any order into
 * locals, then after endObject builds the Product. It uses the primary constructor when
 * "ingredients" was present. When it was absent, it uses the Kotlin default-argument constructor
 * found by reflection and cached in constructorRef, and mask0 records which case applies. toJson
 * writes all twenty keys in a fixed order, with tagsIds under the JSON name "tags".
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import org.fenvanix.api.model.nutrition.NutrientValues
import org.fenvanix.api.model.promotedManufacturerCell.PromotedManufacturerCell

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * Each name's position is the index selectName returns and the branch number in fromJson, so
     * inserting a name shifts every later branch; "tags" is index 11 and feeds tagsIds.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "ean",
        "name",
        "description",
        "harmfulLevel",
        "category",
        "categoryConfirmed",
        "ingredients",
        "lastVerificationDate",
        "nutrientValues",
        "image",
        "score",
        "tags",
        "additionalTags",
        "badgeImage",
        "unverifiedCell",
        "promotedManufacturerCell",
        "viewAttributes",
        "ingredientPhrases",
        "shareDeeplink",
        "recommendation",
    )

    /**
     * Shared by ean, name, description and shareDeeplink.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ean")

    /**
     * Uses the boxed Integer type so harmfulLevel can be null, matching the
     * Int::class.javaObjectType slot in the reflective constructor lookup.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "harmfulLevel")

    private val categoryAdapter: JsonAdapter<Category?> = moshi.adapter(Category::class.java, emptySet(), "category")

    /**
     * Primitive boolean, matching Boolean::class.javaPrimitiveType in the constructor lookup;
     * categoryConfirmed is required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "categoryConfirmed")

    private val ingredientsAdapter: JsonAdapter<List<IngredientDto>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, IngredientDto::class.java), emptySet(), "ingredients")

    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "lastVerificationDate")

    private val nutrientValuesAdapter: JsonAdapter<NutrientValues?> = moshi.adapter(NutrientValues::class.java, emptySet(), "nutrientValues")

    /**
     * Shared by image and badgeImage, both nullable and optional.
     */
    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "image")

    private val scoreAdapter: JsonAdapter<Score?> = moshi.adapter(Score::class.java, emptySet(), "score")

    private val tagsIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "tagsIds")

    private val additionalTagsAdapter: JsonAdapter<List<AdditionalTag>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, AdditionalTag::class.java), emptySet(), "additionalTags")

    private val unverifiedCellAdapter: JsonAdapter<UnverifiedCell?> = moshi.adapter(UnverifiedCell::class.java, emptySet(), "unverifiedCell")

    private val promotedManufacturerCellAdapter: JsonAdapter<PromotedManufacturerCell?> = moshi.adapter(PromotedManufacturerCell::class.java, emptySet(), "promotedManufacturerCell")

    private val viewAttributesAdapter: JsonAdapter<ViewAttributes> = moshi.adapter(ViewAttributes::class.java, emptySet(), "viewAttributes")

    private val ingredientPhrasesAdapter: JsonAdapter<List<IngredientPhrases>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, IngredientPhrases::class.java), emptySet(), "ingredientPhrases")

    private val recommendationAdapter: JsonAdapter<Recommendation> = moshi.adapter(Recommendation::class.java, emptySet(), "recommendation")

    @Volatile
    private var constructorRef: Constructor<Product>? = null

    /**
     * Absent nullable fields such as harmfulLevel, image or unverifiedCell stay null. Absent
     * required fields throw missingProperty only after the whole object is read, while an explicit
     * JSON null on a required field throws unexpectedNull at once. A repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): Product {
        reader.beginObject()
        var name: String? = null
        var description: String? = null
        var harmfulLevel: Int? = null
        var category: Category? = null
        var categoryConfirmed: Boolean? = null
        var ingredients: List<IngredientDto>? = null
        var lastVerificationDate: Date? = null
        var nutrientValues: NutrientValues? = null
        var image: Image? = null
        var score: Score? = null
        var tagsIds: List<String>? = null
        var additionalTags: List<AdditionalTag>? = null
        var badgeImage: Image? = null
        var unverifiedCell: UnverifiedCell? = null
        var promotedManufacturerCell: PromotedManufacturerCell? = null
        var viewAttributes: ViewAttributes? = null
        var ingredientPhrases: List<IngredientPhrases>? = null
        var shareDeeplink: String? = null
        var recommendation: Recommendation? = null

        var ean: String? = null
        // Starts with every bit set (-1, i.e. 0xffffffff). Bit n stands for constructor parameter
        // n, and only bit 6 (ingredients) is ever cleared here, giving 0xffffffbf, which is -65 as
        // an Int.
        var mask0 = -1
        while (reader.hasNext()) {
            // An unknown key returns -1, and both its name and value are skipped so the reader
            // sits on the next key.
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> reader.skipName()
                        .also { reader.skipValue() }

                0 -> {
                    ean = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ean", "ean", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                }
                3 -> {
                    // No null check here: an explicit null harmfulLevel is accepted and passed on
                    // as null.
                    harmfulLevel = integerAdapter.fromJson(reader)
                }
                4 -> {
                    category = categoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)
                }
                5 -> {
                    categoryConfirmed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categoryConfirmed", "categoryConfirmed", reader)
                }
                6 -> {
                    // ingredients is both option index 6 and constructor parameter 6, so the same
                    // bit number serves both. A JSON null throws instead of falling back to the
                    // default.
                    ingredients = ingredientsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ingredients", "ingredients", reader)
                    // Clears bit 6: the ingredients parameter is present
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    lastVerificationDate = dateAdapter.fromJson(reader)
                }
                8 -> {
                    nutrientValues = nutrientValuesAdapter.fromJson(reader)
                }
                9 -> {
                    image = imageAdapter.fromJson(reader)
                }
                10 -> {
                    score = scoreAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("score", "score", reader)
                }
                11 -> {
                    // The key read is "tags" but the value goes to tagsIds, so both names appear
                    // in the error.
                    tagsIds = tagsIdsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tagsIds", "tags", reader)
                }
                12 -> {
                    additionalTags = additionalTagsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("additionalTags", "additionalTags", reader)
                }
                13 -> {
                    badgeImage = imageAdapter.fromJson(reader)
                }
                14 -> {
                    unverifiedCell = unverifiedCellAdapter.fromJson(reader)
                }
                15 -> {
                    promotedManufacturerCell = promotedManufacturerCellAdapter.fromJson(reader)
                }
                16 -> {
                    viewAttributes = viewAttributesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("viewAttributes", "viewAttributes", reader)
                }
                17 -> {
                    ingredientPhrases = ingredientPhrasesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ingredientPhrases", "ingredientPhrases", reader)
                }
                18 -> {
                    shareDeeplink = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shareDeeplink", "shareDeeplink", reader)
                }
                19 -> {
                    recommendation = recommendationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recommendation", "recommendation", reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // True only when ingredients was read, so no default is needed and the primary constructor
        // is called directly. The cast relies on bit 6 being cleared only after ingredients was
        // set to a non-null list. For example, JSON without "ingredients" leaves mask0 at -1,
        // skips this branch and takes the reflective path.
        if (mask0 == 0xffffffbf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Product(
                    ean = ean ?: throw Util.missingProperty("ean", "ean", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    description = description ?: throw Util.missingProperty("description", "description", reader),
                    harmfulLevel = harmfulLevel,
                    category = category ?: throw Util.missingProperty("category", "category", reader),
                    isCategoryConfirmed = categoryConfirmed
                            ?: throw Util.missingProperty("categoryConfirmed", "categoryConfirmed", reader),
                    ingredients = ingredients as List<IngredientDto>,
                    lastVerificationDate = lastVerificationDate,
                    nutrientValues = nutrientValues,
                    image = image,
                    score = score ?: throw Util.missingProperty("score", "score", reader),
                    tagsIds = tagsIds ?: throw Util.missingProperty("tagsIds", "tags", reader),
                    additionalTags = additionalTags ?: throw Util.missingProperty("additionalTags", "additionalTags", reader),
                    badgeImage = badgeImage,
                    unverifiedCell = unverifiedCell,
                    promotedManufacturerCell = promotedManufacturerCell,
                    viewAttributes = viewAttributes ?: throw Util.missingProperty("viewAttributes", "viewAttributes", reader),
                    ingredientPhrases = ingredientPhrases ?: throw Util.missingProperty("ingredientPhrases", "ingredientPhrases", reader),
                    shareDeeplink = shareDeeplink ?: throw Util.missingProperty("shareDeeplink", "shareDeeplink", reader),
                    recommendation = recommendation ?: throw Util.missingProperty("recommendation", "recommendation", reader)
            )
        }
        // Reflection inserts all Absent parameters then calls the constructor with
        // our sparse parameter array and the mask indicating which parameters are present.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?:
        Product::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Category::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Date::class.java,
                NutrientValues::class.java,
                Image::class.java,
                Score::class.java,
                List::class.java,
                List::class.java,
                Image::class.java,
                UnverifiedCell::class.java,
                PromotedManufacturerCell::class.java,
                ViewAttributes::class.java,
                List::class.java,
                String::class.java,
                Recommendation::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).apply { constructorRef = this }
        // Arguments follow the parameter order of the lookup above: the twenty values, then mask0
        // as the int mask, then null for the DefaultConstructorMarker slot. With bit 6 still set,
        // the constructor uses the declared default for ingredients in place of the null passed
        // here. Required values are still checked on this path, so a missing required key throws
        // missingProperty here too.
        return localConstructor.newInstance(
                ean ?: throw Util.missingProperty("ean", "ean", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                harmfulLevel,
                category ?: throw Util.missingProperty("category", "category", reader),
                categoryConfirmed ?: throw Util.missingProperty("categoryConfirmed", "categoryConfirmed", reader),
                ingredients,
                lastVerificationDate,
                nutrientValues,
                image,
                score ?: throw Util.missingProperty("score", "score", reader),
                tagsIds ?: throw Util.missingProperty("tagsIds", "tags", reader),
                additionalTags ?: throw Util.missingProperty("additionalTags", "additionalTags", reader),
                badgeImage,
                unverifiedCell,
                promotedManufacturerCell,
                viewAttributes ?: throw Util.missingProperty("viewAttributes", "viewAttributes", reader),
                ingredientPhrases ?: throw Util.missingProperty("ingredientPhrases", "ingredientPhrases", reader),
                shareDeeplink ?: throw Util.missingProperty("shareDeeplink", "shareDeeplink", reader),
                recommendation ?: throw Util.missingProperty("recommendation", "recommendation", reader),
                mask0,
                null
        )
    }

    /**
     * Throws for a null Product instead of writing JSON null; wrapping the adapter with nullSafe()
     * handles null before this method runs. Keys are written in the same order as options, and
     * every key is written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value: Product?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ean")
        stringAdapter.toJson(writer, value.ean)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("harmfulLevel")
        integerAdapter.toJson(writer, value.harmfulLevel)
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("categoryConfirmed")
        booleanAdapter.toJson(writer, value.isCategoryConfirmed)
        writer.name("ingredients")
        ingredientsAdapter.toJson(writer, value.ingredients)
        writer.name("lastVerificationDate")
        dateAdapter.toJson(writer, value.lastVerificationDate)
        writer.name("nutrientValues")
        nutrientValuesAdapter.toJson(writer, value.nutrientValues)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("score")
        scoreAdapter.toJson(writer, value.score)
        // Writes tagsIds under "tags", the same key fromJson reads at index 11, so a round trip
        // keeps the field.
        writer.name("tags")
        tagsIdsAdapter.toJson(writer, value.tagsIds)
        writer.name("additionalTags")
        additionalTagsAdapter.toJson(writer, value.additionalTags)
        writer.name("badgeImage")
        imageAdapter.toJson(writer, value.badgeImage)
        writer.name("unverifiedCell")
        unverifiedCellAdapter.toJson(writer, value.unverifiedCell)
        writer.name("promotedManufacturerCell")
        promotedManufacturerCellAdapter.toJson(writer, value.promotedManufacturerCell)
        writer.name("viewAttributes")
        viewAttributesAdapter.toJson(writer, value.viewAttributes)
        writer.name("ingredientPhrases")
        ingredientPhrasesAdapter.toJson(writer, value.ingredientPhrases)
        writer.name("shareDeeplink")
        stringAdapter.toJson(writer, value.shareDeeplink)
        writer.name("recommendation")
        recommendationAdapter.toJson(writer, value.recommendation)
        writer.endObject()
    }

    /**
     * 29 is the exact length of "GeneratedJsonAdapter(Product)": 21 for the prefix, 7 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    }
}
