/*
 * Shows a brand graphic as a clickable card whose proportions follow the item's aspect ratio, with
 * the image loaded through Coil. On bind the card's ratio is set through a ConstraintSet and the
 * card is hidden. The image request is built and enqueued on the image view's next pre-draw. A
 * successful load makes the card visible; a failed load leaves it hidden and passes the item to
 * the error listener. A click on the card passes the item to the click listener.
 */
package app.mainfeed.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImageBinding
import delegates.AdapterDelegate
import app.extensions.layoutInflater
import app.extensions.makeInvisible
import app.extensions.makeVisible
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.android.material.card.MaterialCardView
import org.fenvanix.screens.mainfeed.FeedSection

class GraphicDelegate(
        private val graphicClickListener: ((FeedSection.Banner.BrandGraphic) -> Unit),
        private val graphicLoadErrorListener: (FeedSection.Banner.BrandGraphic) -> Unit) : AdapterDelegate<GraphicDelegate.GraphicViewHolder, FeedSection.Banner.BrandGraphic> {

    override fun createViewHolder(viewGroup: ViewGroup): GraphicViewHolder {
        val layoutInflater = viewGroup.layoutInflater
        val binding = CardImageBinding.inflate(layoutInflater, viewGroup, false)
        return GraphicViewHolder(binding)
    }

    override fun bindViewHolder(viewHolder: GraphicViewHolder, position: Int, item: FeedSection.Banner.BrandGraphic) {

        // The current constraints are cloned and applied back, so only the card's dimension ratio
        // changes. An aspectRatio of 1.5 becomes "1.5", meaning width divided by height is 1.5.
        val constrains = ConstraintSet()
        constrains.clone(viewHolder.constraintLayout)
        constrains.setDimensionRatio(viewHolder.card.id, "${item.aspectRatio}")
        constrains.applyTo(viewHolder.constraintLayout)

        // doOnPreDraw runs once, just before the next draw, so the request is made after the image
        // view has been laid out with the new ratio.
        viewHolder.image.doOnPreDraw {
            val imageUrl = item.url
            val imageLoader = Coil.imageLoader(viewHolder.image.context)
            val request = ImageRequest.Builder(viewHolder.image.context)
                    .data(imageUrl)
                    .target(viewHolder.image)
                    .listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {
                            // Do nothing.
                        }

                        override fun onCancel(request: ImageRequest) {
                            // Do nothing.
                        }

                        // On failure the card stays invisible and only the error listener is told.
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            graphicLoadErrorListener(item)
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            viewHolder.card.makeVisible()
                        }
                    })
                    .build()
            imageLoader.enqueue(request)
        }
        // The card is hidden on every bind, including a recycled card that was visible, and
        // onSuccess shows it again. This runs right away, before the deferred pre-draw action.
        viewHolder.card.makeInvisible()
        viewHolder.card.setOnClickListener {
            onGraphicClick(item, it)
        }
    }

    private fun onGraphicClick(item: FeedSection.Banner.BrandGraphic, view: View) {
        graphicClickListener(item)
    }

    class GraphicViewHolder(binding: CardImageBinding) : RecyclerView.ViewHolder(binding.rootView) {
        val constraintLayout: ConstraintLayout = binding.contentLayout
        val card: MaterialCardView = binding.cardView
        val image: ImageView = binding.imageView
    }

}
