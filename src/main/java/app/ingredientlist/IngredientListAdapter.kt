/*
 * Recycler adapter for the ingredient list screen that hands each row to a delegate registered for
 * that row's class. The mixed List<Any> from IngredientListItemsBuilder holds only types
 * registered here. Ingredient taps reach the presenter's callback through the section delegate.
 */
package app.ingredientlist

import delegates.DelegatingAdapter
import android.content.Context
import app.verification.ui.VerificationStatus
import org.fenvanix.screens.product.data.Ingredient
import screens.product.adapter.FooterPanelBinding
import screens.product.adapter.TextSectionAdapter

internal class IngredientListAdapter(
    context: Context,
    data: List<Any>,
    onIngredientClickListener: (Ingredient.IngredientWithUserFlag) -> Unit
) : DelegatingAdapter<Any>(data = data) {

    init {
        // The !! throws a NullPointerException during construction if delegatesManager is null.
        with(delegatesManager!!) {
            addDelegate(IngredientSection::class.java, IngredientSectionAdapter(onIngredientClickListener))
            addDelegate(FooterPanelBinding::class.java, TextSectionAdapter(context))
            addDelegate(ProductDescription::class.java, ProductDescriptionAdapter())
            addDelegate(VerificationStatus.Unverified::class.java, ProductUnverifiedAdapter())
            addDelegate(VerificationStatus.Verified::class.java, ProductVerifiedAdapter())
            addDelegate(DieticianItem::class.java, DieticianItemAdapter())
        }
    }
}
