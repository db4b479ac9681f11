/*
 * Shows image banners of any FeedSection.Banner subtype in an inflated card layout. Binding sizes
 * the card to the item's aspect ratio, hides it, and starts an image load once the view is about
 * to draw. The load's listener shows the card on success or reports the item through the error
 * callback. A click on the card reports the item through the click callback.
 */
package app.mainfeed.adapter

import delegates.AdapterDelegate
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding
import app.extensions.layoutInflater
import app.extensions.makeInvisible
import app.extensions.makeVisible
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.android.material.card.MaterialCardView
import org.fenvanix.screens.mainfeed.FeedSection

class MainFeedGraphicAdapter<T : FeedSection.Banner>(
    private val graphicClickListener: (T) -> Unit,
    private val graphicLoadErrorListener: (T) -> Unit
) : AdapterDelegate<MainFeedGraphicAdapter.GraphicViewHolder, T> {
    /**
     * Holds direct references to the inflated views so binding does not look them up again; the
     * root must be a ConstraintLayout because its constraints are rewritten on each bind.
     */
    class GraphicViewHolder(binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val constraintLayout: ConstraintLayout = binding.root
        val card: MaterialCardView = binding.card
        val image: ImageView = binding.image
    }

    override fun createViewHolder(viewGroup: ViewGroup): GraphicViewHolder {
        val binding = CardItemBinding.inflate(
            viewGroup.layoutInflater,
            viewGroup,
            false
        )
        return GraphicViewHolder(binding)
    }

    override fun bindViewHolder(viewHolder: GraphicViewHolder, position: Int, item: T) {
        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, so only the ratio set below changes
        // when they are applied back.
        constraintSet.clone(viewHolder.constraintLayout)

        // The ratio string is the number's text, so an aspectRatio of 1.5 gives "1.5", which
        // ConstraintLayout reads as width divided by height: a card 300 wide becomes 200 high.
        constraintSet.setDimensionRatio(
            viewHolder.card.id,
            item.aspectRatio.toString()
        )

        constraintSet.applyTo(viewHolder.constraintLayout)

        // The request starts only on the next pre-draw, after layout, so the image view has its
        // size by then; the makeInvisible below therefore runs first.
        viewHolder.image.doOnPreDraw {
            val request = ImageRequest.Builder(viewHolder.image.context)
                .data(item.url)
                .target(viewHolder.image)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) = Unit
                    override fun onCancel(request: ImageRequest) = Unit
                    // On failure the card is never made visible, so it stays hidden while the
                    // caller is told which item failed.
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        graphicLoadErrorListener.invoke(item)
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        viewHolder.card.makeVisible()
                    }
                })
            viewHolder.image.context.imageLoader.enqueue(request.build())
        }

        // The card stays hidden until its image has loaded
        viewHolder.card.makeInvisible()

        with(viewHolder) {
            // The listener sits on the card, not the root, so only taps on the card report the
            // item.
            card.setOnClickListener { graphicClickListener.invoke(item) }
        }
    }
}
