/*
 * Sends a section view event at most once per runtime class for each tracker instance. Items of
 * the listed types are mapped by ProductSectionEventMapper, any resulting event is sent to the
 * composite tracker, and the item's class is remembered.
 */
package product.details

import analytics2.CompositeEventTracker
import kotlin.reflect.KClass
import org.fenvanix.api.model.BaseProductInfo
import org.fenvanix.api.model.Occurrences
import org.fenvanix.api.model.ProductRelatedPage
import org.fenvanix.api.model.UnverifiedCell
import org.fenvanix.api.model.promotedManufacturerCell.PromotedManufacturerCell
import org.fenvanix.screens.product.data.FenleFen
import org.fenvanix.screens.product.data.NutrientsData
import product.details2.ProductSection

internal class ProductSectionViewTracker(
    private val productDetailsSectionViewEventCreator: ProductSectionEventMapper,
    private val mainAppTracker: CompositeEventTracker
) {

    /**
     * Keyed by class rather than by item, so a second item of the same class sends nothing while
     * this instance lives.
     */
    private val trackedSectionTypes = mutableSetOf<KClass<*>>()

    private fun sendViewEvent(productDetailsSection: Any) {
        productDetailsSectionViewEventCreator.mapToViewEvent(productDetailsSection)?.let {
            mainAppTracker.track(it)
        }
    }

    fun trackSectionView(productDetailsSection: Any) {
        productDetailsSection.run {
            val shouldBeTracked = this is BaseProductInfo
                    || this is FenleFen
                    || this is ProductRelatedPage
                    || this is UnverifiedCell
                    || this is Occurrences
                    || this is PromotedManufacturerCell
                    || this is ProductSection.IngredientsSection
                    || this is NutrientsData

            // The class is recorded even when the mapper returns null, so no event is sent for
            // that class later.
            if (shouldBeTracked && !trackedSectionTypes.contains(productDetailsSection::class)) {
                sendViewEvent(productDetailsSection)
                trackedSectionTypes.add(productDetailsSection::class)
            }
        }
    }
}
