/*
 * List row showing one header line, exposing the binding's textView so callers can set it.
 */
package app.product.viewholder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding

class HeaderViewHolder(
    binding: SingleTextBinding
) : RecyclerView.ViewHolder(binding.root) {
    val headerText: TextView = binding.textView
}
