/*
 * Binds a list row that shows a header, a nested list, a shop count and an underlined toggle. The
 * caller owns the nested list and the toggle's click handling. It calls setExpanded to keep the
 * toggle label in step with the list state.
 */
package app.product.viewholder

import android.text.SpannableString
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerListBinding2
import app.resources2.StringIds
import spans.underline

class OccurrencesHolder(private val binding: RecyclerListBinding2) : RecyclerView.ViewHolder(binding.root) {

  private val occurrencesHeaderText = binding.titleText

  val occurrencesRecyclerView = binding.itemList

  private val shopsCountText = binding.subtitleText

  val toggleButton = binding.footerText

  /**
   * Writes the total count, not the hidden count: with 12 shops and 5 shown, the string is
   * formatted with 12. When every shop is shown, the text is left unchanged.
   */
  fun showShopsCount(shopsCount: Int, shopsShownCount: Int) {
    if (shopsCount > shopsShownCount) {
      shopsCountText.text = binding.root.context.getString(StringIds.moreShopsCount, shopsCount)
    }
  }

  /**
   * The label names the next action, so an expanded list reads showLess.
   */
  fun setExpanded(isExpandedList: Boolean) {
    val text = binding.root.context.getString(
      if (isExpandedList) {
        StringIds.showLess
      } else {
        StringIds.showMore
      }
    )

    toggleButton.text = underline(SpannableString(text))
  }
}
