/*
 * Models each scanned product, keyed by EAN, as one of five states that each carry a LoadState for
 * the UI. The states are a loading placeholder, a fetch error, unknown, not supported, or
 * supported with flags, rating, tags, alternatives count and ingredients.
 */
package org.fenvanix.screens.scanner.dynamic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.fenvanix.screens.error.StandardError
import org.fenvanix.screens.product.data.IngredientsState
import org.fenvanix.screens.product.data.ProductWithUserFlags
import org.fenvanix.screens.product.rating.ProductRatingState
import org.fenvanix.screens.product.tags.TagsState
import app.scanner.view.LoadState

sealed class ProductState {

    abstract val ean: String
    abstract val uiState: LoadState

    data class PlaceHolder(
        override val ean: String,
        override val uiState: LoadState = LoadState.Loading,
    ) : ProductState()

    /**
     * uiState defaults to Error, and error records which StandardError caused it.
     */
    data class ProductFetchError(
        override val ean: String,
        override val uiState: LoadState = LoadState.Error,
        val error: StandardError,
    ) : ProductState()

    data class ProductUnknown(
        override val ean: String,
        override val uiState: LoadState = LoadState.Content,
    ) : ProductState()

    data class ProductNotSupported(
        override val ean: String,
        override val uiState: LoadState = LoadState.Content,
    ) : ProductState()

    /**
     * Only this case is Parcelable, so only supported products can be written to a Parcel. Every
     * other state cannot be.
     */
    @Parcelize
    data class ProductSupported(
        override val ean: String,
        override val uiState: LoadState = LoadState.Content,
        val productWithUserFlag: ProductWithUserFlags,
        val productRatingState: ProductRatingState,
        val tagsState: TagsState,
        val alternativesCountState: AlternativesCountState,
        val ingredientsState: IngredientsState,
    ) : ProductState(), Parcelable
}
