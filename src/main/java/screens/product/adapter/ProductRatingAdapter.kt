/*
 * Renders the product-rating slot of a list through Compose: each bound holder's ComposeView gets
 * content that picks one of three rating composables from the shared productRatingState. Because
 * the state's value is read inside setContent, Compose redraws the slot whenever that MutableState
 * changes, without the list rebinding the row. Rating taps go to one callback, and the onboarding
 * variant also gets the second button callback.
 */
package screens.product.adapter

import delegates.AdapterDelegate
import android.view.ViewGroup
import app.databinding.SingleComposeBinding
import app.extensions.layoutInflater
import androidx.compose.runtime.MutableState
import org.fenvanix.screens.product.rating.ProductRatingState
import org.fenvanix.screens.product.rating.RatingView
import org.fenvanix.screens.product.rating.RatingViewPlaceHolder
import org.fenvanix.screens.product.rating.RatingViewWithOnboarding
import productrating.Singleton
import app.ui.typography.ContentSurface
import app.product.viewholder.ComposeViewHolder

class ProductRatingAdapter(
    private val productRatingState: MutableState<ProductRatingState>,
    private val onProductRatingClickListener: (ProductRatingState.ProductRating) -> Unit,
    private val onProductObmeTixButtonClickListener: (ProductRatingState.ProductRatingWithOnBoarding) -> Unit,
) : AdapterDelegate<ComposeViewHolder, Singleton> {
    override fun createViewHolder(viewGroup: ViewGroup): ComposeViewHolder {
        val inflater = viewGroup.layoutInflater
        return ComposeViewHolder(SingleComposeBinding.inflate(inflater, viewGroup, false))
    }

    override fun bindViewHolder(viewHolder: ComposeViewHolder, position: Int, item: Singleton) {
        // setContent replaces whatever composition a recycled holder showed before, so every bind
        // starts from the current state.
        viewHolder.composeView.setContent {
            ContentSurface {
                // Each branch reads the value again and casts it, because the when subject is a
                // property read rather than a local. A state of any other subtype draws nothing.
                when (productRatingState.value) {
                    is ProductRatingState.ProductRating -> {
                        RatingView(
                            productRatingState.value as ProductRatingState.ProductRating,
                            onProductRatingClickListener,
                        )
                    }

                    is ProductRatingState.PlaceHolder -> {
                        RatingViewPlaceHolder()
                    }

                    is ProductRatingState.ProductRatingWithOnBoarding -> {
                        RatingViewWithOnboarding(
                            productRatingState.value as ProductRatingState.ProductRatingWithOnBoarding,
                            onProductRatingClickListener,
                            onProductObmeTixButtonClickListener,
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
