/*
 * Exposes the root, close icon and Compose view of the compose frame binding, and estimates the
 * sheet height in pixels. The estimate adds the root's current height, the personalization button
 * height when it is shown, one tag item per tag, the spacings and a bottom padding.
 */
package app.tags

import app.databinding.ComposeFrameBinding
import app.resources2.DimenIds

class TagsInfoViewHolder(binding: ComposeFrameBinding) {
    val layout = binding.root
    val closeIcon = binding.startImage
    val composeView = binding.composeView

    fun computeHeight(tagsCount: Int, showPersonalizationButton: Boolean): Int {
        return layout
            .run {
                // When the button is hidden it contributes 0, so only the root's measured height
                // carries into the next step.
                val personalizationHeight = if (showPersonalizationButton) {
                    this.resources.getDimensionPixelSize(
                        DimenIds.personalizationButtonHeight
                    )
                } else 0
                return@run this.height + personalizationHeight
            }
            .run {
                // Each tag counts its item height plus the vertical padding twice, for the top and
                // the bottom. For example, with an item height of 40 and a padding of 8, two tags
                // give 112.
                val titleHeight = layout
                    .run {
                        this.resources.getDimensionPixelSize(
                            DimenIds.tagItemHeight
                        ) + this.resources.getDimensionPixelSize(
                            DimenIds.tagItemVerticalPadding
                        ) + this.resources.getDimensionPixelSize(
                            DimenIds.tagItemVerticalPadding
                        )
                    }
                    .times(tagsCount)
                // There is one spacing more than there are tags, so with a spacing of 4, two tags
                // add 12, and zero tags still add one spacing.
                val titlesPaddings = layout
                    .run {
                        this.resources.getDimensionPixelSize(
                            DimenIds.tagItemSpacing
                        )
                    }
                    .times(tagsCount + 1)
                this.plus(titleHeight + titlesPaddings)
            }
            .plus(
                layout.run {
                    this.resources.getDimensionPixelSize(
                        DimenIds.bottomSheetBottomPadding
                    )
                }
            )
    }
}
