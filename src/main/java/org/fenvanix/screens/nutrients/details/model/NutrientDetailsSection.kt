/*
 * Defines the rows of a nutrient details list as a sealed hierarchy, each variant carrying the
 * nutrient id it belongs to. Title and Header each embed a ValueIndicator, and HeaderWithChild
 * nests two Headers. ValueIndicator is the only Parcelable variant, so it alone can go into a
 * Bundle or Intent.
 */
package org.fenvanix.screens.nutrients.details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Declared open so each data class can override it as a constructor property.
 */
sealed class NutrientDetailsSection(
    open val nutrientId: String
) {

    data class Title(
        override val nutrientId: String,
        val title: String,
        val amountWithUnit: String?,
        val valueIndicator: ValueIndicator
    ) : NutrientDetailsSection(nutrientId)

    @Parcelize
    data class ValueIndicator(
        override val nutrientId: String,
        val neutral: Boolean,
        val startValueWithUnitText: String,
        val oneThirdValueWithUnitText: String,
        val twoThirdsValueWithUnitText: String,
        val endValueWithUnitText: String,
        val amountWithUnit: String,
        val valueInPercent: Float
    ) : NutrientDetailsSection(nutrientId), Parcelable

    data class Header(
        override val nutrientId: String,
        val title: String,
        val amountWithUnit: String?,
        val expanded: Boolean,
        val arrowVisible: Boolean,
        val valueIndicator: ValueIndicator
    ) : NutrientDetailsSection(nutrientId)

    /**
     * This nutrientId is separate from the ids inside both headers, and nothing here keeps them
     * equal.
     */
    data class HeaderWithChild(
        override val nutrientId: String,
        val parentHeader: Header,
        val childHeader: Header
    ) : NutrientDetailsSection(nutrientId)

    data class LearnMore(
        override val nutrientId: String,
        val nutrientName: String
    ) : NutrientDetailsSection(nutrientId)
}
