/*
 * Renders an unverified status as a list row. createViewHolder inflates a Compose view binding,
 * and bindViewHolder fills it with the status item inside a content surface.
 */
package app.ingredientlist

import delegates.AdapterDelegate
import android.view.ViewGroup
import app.databinding.ComposeViewBinding
import app.extensions.layoutInflater
import app.ui.typography.ContentSurface
import app.verification.ui.VerificationStatus
import app.verification.ui.VerificationStatusItem

class ProductUnverifiedAdapter : AdapterDelegate<ProductStatusViewHolder, VerificationStatus.Unverified> {
    override fun createViewHolder(viewGroup: ViewGroup) =
            ProductStatusViewHolder(
                    ComposeViewBinding.inflate(viewGroup.layoutInflater, viewGroup, false))

    override fun bindViewHolder(
        viewHolder: ProductStatusViewHolder,
        position: Int,
        state: VerificationStatus.Unverified
    ) {
        // Binding again on a reused holder replaces the earlier content, so the row shows only the
        // current state.
        viewHolder.composeView.setContent {
            ContentSurface {
                VerificationStatusItem(state = state)
            }
        }
    }
}
