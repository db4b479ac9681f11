/*
 * Exposes a row's two text views as a section header text and its button.
 */
package app.product.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoTextRowBinding

class SectionHeaderHolder(
  binding: TwoTextRowBinding
) : RecyclerView.ViewHolder(binding.root) {

  val headerText = binding.firstText
  val headerButton = binding.secondText
}
