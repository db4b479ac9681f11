/*
 * Renders the product description row as an inflated TextView whose text carries a highlight span
 * over every occurrence of each ingredient phrase. Each bind builds a fresh Spannable from the
 * row's description and phrases.
 */
package app.ingredientlist

import delegates.AdapterDelegate
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextViewBinding
import app.extensions.layoutInflater
import app.extensions.spToPx
import divider.HighlightSpan
import org.fenvanix.api.model.IngredientPhrases

internal class ProductDescriptionAdapter :
    AdapterDelegate<ProductDescriptionAdapter.ProductDescriptionViewHolder, ProductDescription> {

    override fun createViewHolder(viewGroup: ViewGroup): ProductDescriptionViewHolder =
        ProductDescriptionViewHolder(TextViewBinding.inflate(viewGroup.layoutInflater, viewGroup, false))

    override fun bindViewHolder(viewHolder: ProductDescriptionViewHolder, position: Int, product: ProductDescription) {
        viewHolder.descriptionText.text = buildHighlightedDescription(
            viewHolder.descriptionText.context,
            product.description,
            product.ingredientPhrases
        )
    }

    private fun buildHighlightedDescription(
        context: Context,
        description: String,
        ingredientPhrases: List<IngredientPhrases>
    ): Spannable {
        val spannable = SpannableString(description)
        // Highlight every occurrence of each phrase in the description
        for (phrase in ingredientPhrases) {
            // Matching is case-sensitive and resumes after each match, so matches of one phrase
            // never overlap. For example, in "salt and sugar salt" the phrase "salt" gives spans
            // [0,4) and [15,19), and then indexOf returns -1.
            var offset = description.indexOf(phrase.phrase, 0)
            while (offset != -1) {
                offset += phrase.phrase.length
                // A new span object is made for each match because setting the same span instance
                // again on a Spannable moves it rather than adding a second one.
                val span = HighlightSpan(
                    phrase.backgroundColor,
                    context.spToPx(16f),
                    context.spToPx(2f)
                )
                spannable.setSpan(
                    span,
                    offset - phrase.phrase.length,
                    offset,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                offset = description.indexOf(phrase.phrase, offset)
            }
        }
        return spannable
    }

    internal class ProductDescriptionViewHolder(binding: TextViewBinding) : RecyclerView.ViewHolder(binding.root) {
        val descriptionText: TextView = binding.textView
    }
}
