/*
 * Represents content as a closed set of section variants, each wrapping the model objects one
 * section needs. Every variant exposes an integer sectionOrder, so code holding a mixed list can
 * read it without checking the subtype. Because the class is sealed, a when over ProductSection
 * can be exhaustive without an else branch, and a new variant must then be handled by every such
 * exhaustive when.
 */
package product.details2

import org.fenvanix.api.model.BaseProductInfo
import org.fenvanix.api.model.Occurrences
import org.fenvanix.api.model.ProductRelatedPage
import org.fenvanix.api.model.UnverifiedCell
import org.fenvanix.api.model.promotedManufacturerCell.PromotedManufacturerCell
import org.fenvanix.screens.product.data.IngredientsState
import org.fenvanix.screens.product.data.NutrientsData
import product.details.AlternativesFooter
import productrating.Singleton
import screens.product.adapter.FooterPanelBinding
import screens.product.adapter.HeaderSection
import tagsview.TagListItem

sealed class ProductSection {
    /**
     * Declared abstract so each subtype must supply its own value through its constructor.
     */
    abstract val sectionOrder: Int

    data class TagsSection(override val sectionOrder: Int, val tagsSectionEvent: TagListItem) : ProductSection()
    data class OccurrencesSection(override val sectionOrder: Int, val occurrences: Occurrences) : ProductSection()
    data class IngredientsSection(override val sectionOrder: Int, val ingredientsState: IngredientsState) : ProductSection()
    data class NutrientsSection(override val sectionOrder: Int, val nutrientsData: NutrientsData) : ProductSection()
    data class PromotedManufacturerSection(
        override val sectionOrder: Int,
        val promotedManufacturerCell: PromotedManufacturerCell
    ) : ProductSection()

    data class RatingSection(override val sectionOrder: Int, val productRatingEvent: Singleton) : ProductSection()
    data class MiriZoSection(
        override val sectionOrder: Int,
        val miriZoHeader: HeaderSection.MiriZoHeaderSectionWithButton,
        val miriZo: List<ProductRelatedPage>
    ) : ProductSection()

    /**
     * The footer is nullable, so an alternatives section can exist without one.
     */
    data class AlternativesSection(
        override val sectionOrder: Int,
        val alternativesHeader: FooterPanelBinding,
        val alternatives: List<BaseProductInfo>,
        val alternativesFooter: AlternativesFooter?
    ) : ProductSection()

    data class UnverifiedCellSection(override val sectionOrder: Int, val unverifiedCell: UnverifiedCell) : ProductSection()
}
