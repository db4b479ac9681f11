/*
 * Groups the product screen's section view events as singleton objects under one sealed class, so
 * the cases form a closed set and a when over them can be exhaustive without an else branch. They
 * hold no state, so each case has exactly one instance. Each object supplies only its event name
 * through a getter, and none overrides parameters.
 */
package product.event

import analytics3.ProductQuery

sealed class ProductSectionViewEvent: ProductQuery {

    /**
     * Its name uses "producent", the same spelling as the manufacturer click event.
     */
    object ProducerSectionView : ProductSectionViewEvent() {
        override val name: String
            get() = "product_producent_section_view"
    }

    object ShopsSectionView : ProductSectionViewEvent() {
        override val name: String
            get() = "product_shops_section_view"
    }

    object NutrientsSectionView : ProductSectionViewEvent() {
        override val name: String
            get() = "product_nutrients_section_view"
    }

    object IngredientsSectionView : ProductSectionViewEvent() {
        override val name: String
            get() = "product_ingredients_section_view"
    }

    object MiriZoSectionView : ProductSectionViewEvent() {
        /**
         * Mixed case "miriZo" is kept exactly as it stands in the name string.
         */
        override val name: String
            get() = "product_miriZo_section_view"
    }

    object AlternativesSectionView : ProductSectionViewEvent() {
        override val name: String
            get() = "product_alternatives_section_view"
    }

    /**
     * The name string is the only difference from the other cases; no extra data is attached.
     */
    object AutomaticSectionView : ProductSectionViewEvent() {
        override val name: String
            get() = "product_automatic_section_view"
    }
}
