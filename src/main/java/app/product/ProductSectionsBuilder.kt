/*
 * Turns one ProductInformation into the list of sections for the product screen. Each section is
 * given, as its first argument, its own entry from
 * productSectionsOrderProvider.sectionsOrder.order, and that entry is read again for every
 * section. Tags, ingredients and rating are added on every call. Nutrients, unverified cell and
 * promoted manufacturer are added only when their data is non-null. Alternatives, MiriZo and shops
 * are added only when their lists are non-empty.
 */
package app.product

import app.resources2.StringIds
import org.fenvanix.screens.product.ProductInformation
import product.details.IngredientsStateResolver
import product.details.ProductSectionsOrderProvider
import product.details.AlternativesFooter
import product.details2.ProductSection
import productrating.Singleton
import screens.product.adapter.FooterPanelBinding as AlternativesHeader
import screens.product.adapter.HeaderSection
import tagsview.TagListItem

class ProductSectionsBuilder(private val productSectionsOrderProvider: ProductSectionsOrderProvider, private val ingredientsStateCreator: IngredientsStateResolver) {

    fun buildSections(productInformation: ProductInformation): List<ProductSection> {
        // The order in which sections are appended is fixed by this method. The slot each one
        // carries comes from sectionsOrder.
        val sections = ArrayList<ProductSection>()

        sections.add(
            ProductSection.TagsSection(
                productSectionsOrderProvider.sectionsOrder.order.tags,
                TagListItem
            )
        )

        // Resolved on every build, so the ingredients section is present even when the resolver
        // reports a missing or empty state.
        val ingredientsState = ingredientsStateCreator.resolveIngredientsState(productInformation.productWithUserFlags)
        sections.add(
            ProductSection.IngredientsSection(
                productSectionsOrderProvider.sectionsOrder.order.ingredients,
                ingredientsState
            )
        )

        // Null nutrient data means no nutrients section at all, not an empty one.
        productInformation.productWithUserFlags.nutrientsData?.let { nutrientsData ->
            sections.add(
                ProductSection.NutrientsSection(
                    productSectionsOrderProvider.sectionsOrder.order.nutrients,
                    nutrientsData
                )
            )
        }

        productInformation.productWithUserFlags.unverifiedCell?.let { unverifiedCell ->
            sections.add(
                ProductSection.UnverifiedCellSection(
                    productSectionsOrderProvider.sectionsOrder.order.automatic,
                    unverifiedCell
                )
            )
        }

        if (productInformation.alternatives.isNotEmpty()) {
            // The header title is the same StringIds entry for every product.
            val alternativesHeader = AlternativesHeader(StringIds.alternativesHeaderTitle)
            val alternatives = productInformation.alternatives
            val alternativesSectionOrder = productSectionsOrderProvider.sectionsOrder.order.alternatives
            val topPromoProduct = productInformation.productWithUserFlags.recommendation.topProduct
            // With no top product the footer is null, but the alternatives section is still added.
            val footer = if (topPromoProduct != null) AlternativesFooter(topPromoProduct.deeplink) else null
            sections.add(
                ProductSection.AlternativesSection(
                    alternativesSectionOrder,
                    alternativesHeader,
                    alternatives,
                    footer
                )
            )
        }

        if (productInformation.miriZo.list.isNotEmpty()) {
            // hasMoreFlag goes to the header, and the list itself goes into the section unchanged.
            val miriZoHeader =
                HeaderSection.MiriZoHeaderSectionWithButton(productInformation.miriZo.hasMoreFlag)
            val miriZo = productInformation.miriZo.list
            sections.add(
                ProductSection.MiriZoSection(
                    productSectionsOrderProvider.sectionsOrder.order.miriZo,
                    miriZoHeader,
                    miriZo
                )
            )
        }

        // Only the inner productInShopOccurrences list is checked, but the whole occurrences
        // object is stored.
        if (productInformation.occurrences.productInShopOccurrences.isNotEmpty()) {
            sections.add(
                ProductSection.OccurrencesSection(
                    productSectionsOrderProvider.sectionsOrder.order.shops,
                    productInformation.occurrences
                )
            )
        }

        // The rating section holds the shared Singleton object rather than product data.
        sections.add(
            ProductSection.RatingSection(
                productSectionsOrderProvider.sectionsOrder.order.rating,
                (Singleton)
            )
        )

        productInformation.productWithUserFlags.promotedManufacturerCell?.let { promotedManufacturerCell ->
            sections.add(
                ProductSection.PromotedManufacturerSection(
                    productSectionsOrderProvider.sectionsOrder.order.promotedManufacturer,
                    promotedManufacturerCell
                )
            )
        }

        // Since tags, ingredients and rating are unconditional, the list has at least three
        // sections.
        return sections
    }
}
