/*
 * Renders a verified status as a list row. It builds the same holder as the unverified delegate
 * and sets the shared status item on it, wrapped in a content surface.
 */
package app.ingredientlist

import delegates.AdapterDelegate
import android.view.ViewGroup
import app.databinding.ComposeViewBinding
import app.extensions.layoutInflater
import app.ui.typography.ContentSurface
import app.verification.ui.VerificationStatus
import app.verification.ui.VerificationStatusItem

class ProductVerifiedAdapter : AdapterDelegate<ProductStatusViewHolder, VerificationStatus.Verified> {
    override fun createViewHolder(viewGroup: ViewGroup) =
            ProductStatusViewHolder(
                    ComposeViewBinding.inflate(viewGroup.layoutInflater, viewGroup, false))

    override fun bindViewHolder(
        viewHolder: ProductStatusViewHolder,
        position: Int,
        state: VerificationStatus.Verified
    ) {
        // The position argument is unused, because the row's content depends only on state.
        viewHolder.composeView.setContent {
            ContentSurface {
                VerificationStatusItem(state = state)
            }
        }
    }
}
