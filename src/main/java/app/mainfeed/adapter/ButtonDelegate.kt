/*
 * Binds a products-button feed item to a button row: the item's text goes on the button, and a
 * click passes that item to the listener given at construction.
 */
package app.mainfeed.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonFrameBinding2
import delegates.AdapterDelegate
import app.extensions.layoutInflater
import org.fenvanix.screens.mainfeed.FeedSection

class ButtonDelegate(
        private val buttonClickListener: (FeedSection.ProductsButton) -> Unit
    ) : AdapterDelegate<ButtonDelegate.ButtonViewHolder, FeedSection.ProductsButton> {

    override fun createViewHolder(viewGroup: ViewGroup): ButtonViewHolder {
        val layoutInflater = viewGroup.layoutInflater
        val binding = ButtonFrameBinding2.inflate(layoutInflater, viewGroup, false)
        return ButtonViewHolder(binding)
    }

    override fun bindViewHolder(viewHolder: ButtonViewHolder, position: Int, item: FeedSection.ProductsButton) {
        (viewHolder.button).apply {
            text = item.text
            // The listener is replaced on each bind, so a recycled button reports the item it
            // currently shows.
            setOnClickListener {
                onButtonClick(item, it)
            }
        }
    }

    private fun onButtonClick(item: FeedSection.ProductsButton, view: View) {
        buttonClickListener(item)
    }

    /**
     * Keeps the button from the inflated binding so bind need not look it up again.
     */
    class ButtonViewHolder(binding: ButtonFrameBinding2) : RecyclerView.ViewHolder(binding.root) {
        val button: Button = binding.actionButton
    }
}
