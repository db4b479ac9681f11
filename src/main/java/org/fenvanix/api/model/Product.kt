/*
 * Product is decoded from JSON by a Moshi-generated adapter and can be passed between Android
 * components as a Parcelable. writeToParcel flattens every field into a Parcel in declaration
 * order, and CREATOR.createFromParcel rebuilds the object by reading the same values back in
 * exactly that order. Nullable objects are preceded by an int flag, lists by their size, and
 * nested models write and read themselves in place through their own writeToParcel and CREATOR.
 * Any change to the field list must therefore be made identically on both sides.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import org.fenvanix.api.model.nutrition.NutrientValues
import org.fenvanix.api.model.promotedManufacturerCell.PromotedManufacturerCell
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Codegen builds the JSON adapter at compile time; because ingredients has a default, a response
 * without that key yields an empty list, while a missing non-null property without a default makes
 * parsing fail.
 */
@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "ean") val ean: String,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "harmfulLevel") val harmfulLevel: Int?,
    @Json(name = "category") val category: Category,
    @Json(name = "categoryConfirmed") val isCategoryConfirmed: Boolean,
    @Json(name = "ingredients") val ingredients: List<IngredientDto> = emptyList(),
    @Json(name = "lastVerificationDate") val lastVerificationDate: Date?,
    @Json(name = "nutrientValues") val nutrientValues: NutrientValues?,
    @Json(name = "image") val image: Image?,
    @Json(name = "score") val score: Score,
    @Json(name = "tags") val tagsIds: List<String>,
    @Json(name = "additionalTags") val additionalTags: List<AdditionalTag>,
    @Json(name = "badgeImage") val badgeImage: Image?,
    @Json(name = "unverifiedCell") val unverifiedCell: UnverifiedCell?,
    @Json(name = "promotedManufacturerCell") val promotedManufacturerCell: PromotedManufacturerCell?,
    @Json(name = "viewAttributes") val viewAttributes: ViewAttributes,
    @Json(name = "ingredientPhrases") val ingredientPhrases: List<IngredientPhrases>,
    @Json(name = "shareDeeplink") val shareDeeplink: String,
    @Json(name = "recommendation") val recommendation: Recommendation
) : Parcelable {

    /**
     * The write order is the whole wire format: createFromParcel reads values by position with no
     * field names, so inserting, removing or reordering a step shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(ean)
        writeString(name)
        writeString(description)
        // Flag 0 marks null; otherwise flag 1 precedes the value, e.g. harmfulLevel 3 writes 1
        // then 3, while null writes only 0.
        if (harmfulLevel == null) writeInt(0) else {
            writeInt(1)
            writeInt(harmfulLevel)
        }
        // Nested objects append their own fields directly with no length marker, so their writer
        // and creator must stay in step as well.
        category.writeToParcel(parcel, flags)
        writeInt(if (isCategoryConfirmed) 1 else 0)
        // The size prefix tells the reader how many elements to consume; an empty list writes just
        // 0.
        writeInt(ingredients.size)
        ingredients.forEach { it.writeToParcel(parcel, flags) }
        // Java serialization records null by itself, so this field needs no presence flag.
        writeSerializable(lastVerificationDate)
        if (nutrientValues == null) writeInt(0) else {
            writeInt(1)
            nutrientValues.writeToParcel(parcel, flags)
        }
        if (image == null) writeInt(0) else {
            writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        score.writeToParcel(parcel, flags)
        // Written and read as a string list that carries its own length, unlike the manual size
        // prefixes used for the object lists.
        writeStringList(tagsIds)
        writeInt(additionalTags.size)
        additionalTags.forEach { it.writeToParcel(parcel, flags) }
        if (badgeImage == null) writeInt(0) else {
            writeInt(1)
            badgeImage.writeToParcel(parcel, flags)
        }
        // The matching read obtains UnverifiedCell's creator through kotlinx.parcelize's
        // parcelableCreator rather than a CREATOR field, but the layout is the same flag followed
        // by the body.
        if (unverifiedCell == null) writeInt(0) else {
            writeInt(1)
            unverifiedCell.writeToParcel(parcel, flags)
        }
        if (promotedManufacturerCell == null) writeInt(0) else {
            writeInt(1)
            promotedManufacturerCell.writeToParcel(parcel, flags)
        }
        viewAttributes.writeToParcel(parcel, flags)
        writeInt(ingredientPhrases.size)
        ingredientPhrases.forEach { it.writeToParcel(parcel, flags) }
        writeString(shareDeeplink)
        recommendation.writeToParcel(parcel, flags)
    }

    /**
     * Zero states that the flattened contents include no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Product> {
        /**
         * Kotlin evaluates these named arguments in the order written, which matches
         * writeToParcel; any nonzero flag counts as present, and the non-null assertions on
         * strings throw if the parcel holds null at that position.
         */
        override fun createFromParcel(parcel: Parcel): Product = Product(
            ean = parcel.readString()!!,
            name = parcel.readString()!!,
            description = parcel.readString()!!,
            harmfulLevel = if (parcel.readInt() == 0) null else parcel.readInt(),
            category = Category.CREATOR.createFromParcel(parcel),
            isCategoryConfirmed = parcel.readInt() != 0,
            ingredients = parcel.readInt().let { size ->
                ArrayList<IngredientDto>(size).apply {
                    // Reads exactly the number of elements given by the preceding size int, with
                    // the list capacity preset to that count.
                    repeat(size) { add(IngredientDto.CREATOR.createFromParcel(parcel)) }
                }
            },
            lastVerificationDate = parcel.readSerializable() as Date?,
            nutrientValues = if (parcel.readInt() == 0) null else NutrientValues.CREATOR.createFromParcel(parcel),
            image = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
            score = Score.CREATOR.createFromParcel(parcel),
            tagsIds = parcel.createStringArrayList()!!,
            additionalTags = parcel.readInt().let { size ->
                ArrayList<AdditionalTag>(size).apply {
                    repeat(size) { add(AdditionalTag.CREATOR.createFromParcel(parcel)) }
                }
            },
            badgeImage = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
            unverifiedCell = if (parcel.readInt() == 0) null else parcelableCreator<UnverifiedCell>().createFromParcel(parcel),
            promotedManufacturerCell = if (parcel.readInt() == 0) null
            else PromotedManufacturerCell.CREATOR.createFromParcel(parcel),
            viewAttributes = ViewAttributes.CREATOR.createFromParcel(parcel),
            ingredientPhrases = parcel.readInt().let { size ->
                ArrayList<IngredientPhrases>(size).apply {
                    repeat(size) { add(IngredientPhrases.CREATOR.createFromParcel(parcel)) }
                }
            },
            shareDeeplink = parcel.readString()!!,
            recommendation = Recommendation.CREATOR.createFromParcel(parcel)
        )

        /**
         * Parcel uses this when rebuilding arrays of Product; every slot starts null until filled.
         */
        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
