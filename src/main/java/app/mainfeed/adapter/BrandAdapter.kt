/*
 * Drives an endless looping carousel of brand cards. The adapter reports Int.MAX_VALUE items
 * whenever brands exist and maps each position back into the list by remainder, so scrolling wraps
 * around. Binding sets each card's dimension ratio from its brand, loads the brand url with Coil
 * behind a placeholder, and sends taps to brandClickListener with the mapped brand.
 */
package app.mainfeed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.card.MaterialCardView
import app.databinding.RoundedCardBinding
import org.fenvanix.screens.mainfeed.FeedSection.Banner.BannerBrand
import org.fenvanix.utils.RoundedConstraintLayout
import org.fenvanix.R
import android.view.View

class BrandAdapter(
    private val brands: List<BannerBrand>,
    private val brandClickListener: (brand: BannerBrand) -> Unit
) : RecyclerView.Adapter<BrandAdapter.BrandViewHolder>() {

    /**
     * Turns an adapter position into a brand index; with 3 brands, position 10 maps to 10 rem 3 =
     * 1.
     */
    fun Int.toMirroredPosition(): Int {
        return this.rem(brands.size)
    }

    // Middle of the endless list, aligned to the first brand.
    fun buildInitialPosition() = MIDDLE_POSITION - MIDDLE_POSITION.toMirroredPosition()

    private fun onBrandClick(position: Int, it: View) = brandClickListener.invoke(
        brands[position.toMirroredPosition()]
    )

    private fun onBrandLongClick(it: View) = true

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        // Cloning the holder's current constraints and applying them back changes only the card
        // ratio, which every bind must reset because holders are recycled across brands.
        ConstraintSet().apply {
            clone(holder.constraintLayout)
            val mirroredPosition = position.toMirroredPosition()
            setDimensionRatio(
                holder.card.id,
                brands[mirroredPosition].aspectRatio.toString()
            )
            applyTo(holder.constraintLayout)
            holder.image.load(
                data = brands[mirroredPosition].url,
            ) {
                placeholder(R.drawable.brand_logo_placeholder)
                error(R.drawable.brand_logo_placeholder)
            }
            holder.card.setOnClickListener {
                onBrandClick(position, it)
            }
            holder.card.setOnLongClickListener {
                onBrandLongClick(it)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BrandViewHolder {
        return BrandViewHolder(
            RoundedCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // Returning 0 for an empty list means no position is ever bound, so toMirroredPosition
        // never runs with a brands.size of zero.
        return if (brands.isNotEmpty()) Int.MAX_VALUE else 0
    }

    class BrandViewHolder(private val binding: RoundedCardBinding) : RecyclerView.ViewHolder(
        binding.rootView
    ) {

        val constraintLayout: ConstraintLayout = binding.contentLayout

        val card: MaterialCardView = binding.cardView

        val image: ImageView = binding.imageView

        private val root: RoundedConstraintLayout = binding.rootView

    }

    private companion object {
        /**
         * With 4 brands, 1073741823 rem 4 = 3, so buildInitialPosition returns 1073741820, which
         * maps back to index 0.
         */
        private const val MIDDLE_POSITION = Int.MAX_VALUE / 2
    }

}
