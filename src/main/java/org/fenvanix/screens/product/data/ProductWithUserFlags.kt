/*
 * Flattens a product and the user's ingredient data into an Android Parcel by hand, and rebuilds
 * it on the other side. writeToParcel and ProductParcelCreator.createFromParcel must handle the
 * fields in exactly the same order, since a Parcel carries no field names. Each nullable object is
 * preceded by an int flag (0 for null, 1 for present), and each list is preceded by its size.
 * Adding, removing or reordering a property therefore means changing both methods identically.
 */
package org.fenvanix.screens.product.data

import android.os.Parcel
import android.os.Parcelable
import org.fenvanix.api.model.Category
import org.fenvanix.api.model.Image
import org.fenvanix.api.model.IngredientPhrases
import org.fenvanix.api.model.Recommendation
import org.fenvanix.api.model.Score
import org.fenvanix.api.model.UnverifiedCell
import org.fenvanix.api.model.ViewAttributes
import org.fenvanix.api.model.nutrition.NutrientValues
import org.fenvanix.api.model.promotedManufacturerCell.PromotedManufacturerCell
import org.fenvanix.screens.product.data.Ingredient.CustomUserIngredient
import org.fenvanix.screens.product.data.Ingredient.IngredientWithUserFlag
import kotlinx.parcelize.parcelableCreator

/**
 * Parcelable product details together with the user's ingredient data.
 */
data class ProductWithUserFlags(
    val code: String,
    val name: String,
    val description: String,
    val harmfulLevel: Int?,
    val category: Category,
    val categoryConfirmed: Boolean,
    val apiIngredients: List<IngredientWithUserFlag>,
    val customIngredients: List<CustomUserIngredient>,
    val allIngredientsDividedIntoSections: DividedIngredientsWithHeaders,
    val lastVerificationDate: String?,
    val nutrientsData: NutrientsData?,
    val nutrientValues: NutrientValues?,
    val image: Image?,
    val score: Score,
    val badgeImage: Image?,
    val unverifiedCell: UnverifiedCell?,
    val promotedManufacturerCell: PromotedManufacturerCell?,
    val viewAttributes: ViewAttributes,
    val ingredientPhrases: List<IngredientPhrases>,
    val shareDeeplink: String,
    val recommendation: Recommendation
) : Parcelable {
    /**
     * True when at least one of the five section fields is non-null; only null is checked, so a
     * section that is present but empty still counts.
     */
    fun hasIngredientSections() = allIngredientsDividedIntoSections.run {
        this.severlyHarmfulIngredientsWithIcon != null ||
                this.harmfulIngredientsWithIcon != null ||
                this.suspiciousIngredientsWithIcon != null ||
                this.neutralIngredientsWithIcon != null ||
                this.goodIngredientsWithIcon != null
    }

    /**
     * Zero reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)
        out.writeString(description)
        // The nullable Int is written as a flag plus an optional value: a harmfulLevel of 3 writes
        // 1 then 3, while null writes a single 0, matching the reader's `if (readInt() == 0) null
        // else readInt()`.
        if (harmfulLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(harmfulLevel)
        }
        // Non-null nested objects such as this one are written without a presence flag, so the
        // reader calls their CREATOR directly.
        category.writeToParcel(out, flags)
        // The Boolean is stored as an int, and the reader treats any non-zero value as true.
        out.writeInt(if (categoryConfirmed) 1 else 0)
        out.apply {
            // The count comes first so the reader knows how many elements to read; two ingredients
            // write 2 followed by two element records.
            writeInt(apiIngredients.size)
            for (ingredient in apiIngredients) {
                ingredient.writeToParcel(this, flags)
            }
        }
        out.apply {
            writeInt(customIngredients.size)
            for (ingredient in customIngredients) {
                ingredient.writeToParcel(this, flags)
            }
        }
        allIngredientsDividedIntoSections.writeToParcel(out, flags)
        // writeString encodes null on its own, so this nullable String needs no separate flag.
        out.writeString(lastVerificationDate)
        if (nutrientsData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            nutrientsData.writeToParcel(out, flags)
        }
        if (nutrientValues == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            nutrientValues.writeToParcel(out, flags)
        }
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        // score, viewAttributes and recommendation are non-null properties and are written without
        // a flag.
        score.writeToParcel(out, flags)
        if (badgeImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            badgeImage.writeToParcel(out, flags)
        }
        if (unverifiedCell == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            unverifiedCell.writeToParcel(out, flags)
        }
        if (promotedManufacturerCell == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            promotedManufacturerCell.writeToParcel(out, flags)
        }
        viewAttributes.writeToParcel(out, flags)
        out.apply {
            writeInt(ingredientPhrases.size)
            for (phrases in ingredientPhrases) {
                phrases.writeToParcel(this, flags)
            }
        }
        out.writeString(shareDeeplink)
        recommendation.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductWithUserFlags> = ProductParcelCreator()
    }

    class ProductParcelCreator : Parcelable.Creator<ProductWithUserFlags> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Kotlin evaluates constructor arguments left to right, so the order of these
            // arguments is the order in which values are read. It must match the write order in
            // writeToParcel.
            ProductWithUserFlags(
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else readInt(),
                Category.CREATOR.createFromParcel(parcel),
                readInt() != 0,
                mutableListOf<IngredientWithUserFlag>().also { list ->
                    parcel.readInt().also { size ->
                        for (i in 0 until size) {
                            // Each element creator consumes exactly what that element's
                            // writeToParcel wrote. A wrong count or element format shifts every
                            // field read after it.
                            list.add(IngredientWithUserFlag.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                mutableListOf<CustomUserIngredient>().also { list ->
                    parcel.readInt().also { size ->
                        for (i in 0 until size) {
                            list.add(CustomUserIngredient.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                DividedIngredientsWithHeaders.CREATOR.createFromParcel(parcel),
                readString(),
                if (readInt() == 0) null else NutrientsData.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null else NutrientValues.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                Score.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null else parcelableCreator<UnverifiedCell>().createFromParcel(parcel),
                if (readInt() == 0) null else PromotedManufacturerCell.CREATOR.createFromParcel(parcel),
                ViewAttributes.CREATOR.createFromParcel(parcel),
                mutableListOf<IngredientPhrases>().also { list ->
                    parcel.readInt().also { size ->
                        for (i in 0 until size) {
                            // The phrases list uses the same size-then-elements layout as the two
                            // ingredient lists.
                            list.add(IngredientPhrases.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                readString(),
                Recommendation.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Supplies arrays of the requested size filled with nulls, for callers that read
         * Parcelable arrays of this type.
         */
        override fun newArray(size: Int): Array<ProductWithUserFlags?> {
            return arrayOfNulls(size)
        }
    }
}
