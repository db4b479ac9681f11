/*
 * Binds a list of shop offers for a product to RecyclerView rows inflated from LinearItemBinding.
 * For each row, the logo loads through Coil, and the deeplink resolver decides whether the shop
 * name or a buy button is the clickable target. A Compose price view appears when a price exists,
 * and the badge and background follow the optional price info. Clicks go back out through the two
 * constructor callbacks with the bound offer, and ShopItemDiffCallback works out row changes as
 * lists are submitted.
 */
package screens.product.adapter

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.load
import app.product.promoted.PriceView
import app.databinding.LinearItemBinding
import app.product.DeeplinkResolver
import app.product.DeeplinkType
import app.extensions.makeGone
import app.extensions.makeVisible
import org.fenvanix.api.model.ProductInShopOccurrence
import price.SeparatedPriceResolver
import app.resources2.DrawableIds
import org.fenvanix.R
import spans.underline
import app.ui.typography.ContentSurface
import app.product.viewholder.ShopOfferViewHolder

class ShopItemAdapter(
    private val onShopNameClickListener: (ProductInShopOccurrence) -> Unit,
    private val onBuyButtonClickListener: (ProductInShopOccurrence) -> Unit,
    private val separatedPriceResolver: SeparatedPriceResolver,
    private val deeplinkEvaluator: DeeplinkResolver,
) : ListAdapter<ProductInShopOccurrence, ShopOfferViewHolder>(ShopItemDiffCallback()) {

    private fun handleBuyButtonClick(occurrence: ProductInShopOccurrence, view: View) {
        onBuyButtonClickListener.invoke(occurrence)
    }

    private fun handleShopNameClick(occurrence: ProductInShopOccurrence, view: View) {
        onShopNameClickListener.invoke(occurrence)
    }

    /**
     * Both branches set the container background, so a recycled row does not keep the style of its
     * previous item. For example, a null priceInfo gives the shop background and hides the badge.
     */
    private fun bindBadge(
        holder: ShopOfferViewHolder,
        priceInfo: String?,
    ) {
        if (priceInfo != null) {
            holder.shopContainer.background = ContextCompat.getDrawable(
                holder.shopContainer.context,
                DrawableIds.badgeBackground,
            )
            holder.badgeText.text = priceInfo
            holder.badgeContainer.makeVisible()
        } else {
            holder.shopContainer.background = ContextCompat.getDrawable(
                holder.shopContainer.context,
                DrawableIds.shopBackground,
            )
            holder.badgeContainer.makeGone()
        }
    }

    override fun onBindViewHolder(holder: ShopOfferViewHolder, position: Int) {
        val shopItem = getItem(position)
        // The same placeholder drawable is used both while the image loads and when loading fails.
        holder.shopLogo.load(shopItem.logo.url) {
            placeholder(R.drawable.brand_logo_placeholder)
            error(R.drawable.brand_logo_placeholder)
        }
        // The let block yields Unit whenever a deeplink is present, whichever branch runs, so the
        // result is null only when the offer has no deeplink.
        val didDeeplinkExist = shopItem.deeplink?.let { deeplink ->
            when (val deeplinkType = deeplinkEvaluator.resolveDeeplink(deeplink)) {
                is DeeplinkType.Matched -> {
                    holder.buyButton.makeGone()
                    holder.shopName.setOnClickListener {
                        handleShopNameClick(
                            occurrence = shopItem,
                            view = it,
                        )
                    }
                    holder.shopName.text =
                        underline(SpannableString(shopItem.name))
                }

                is DeeplinkType.NotMatched -> {
                    // Otherwise the buy button becomes the target, and the name's listener is
                    // cleared because a recycled row may still carry one.
                    holder.buyButton.makeVisible()
                    holder.buyButton.setOnClickListener {
                        handleBuyButtonClick(
                            occurrence = shopItem,
                            view = it,
                        )
                    }
                    holder.shopName.setOnClickListener(null)
                    holder.shopName.text = shopItem.name
                }
            }
        }
        // Without a deeplink the shop name is shown as plain text.
        if (didDeeplinkExist == null) {
            holder.buyButton.makeGone()
            holder.buyButton.setOnClickListener(null)
            holder.shopName.setOnClickListener(null)
            holder.shopName.text = shopItem.name
        }
        val hasPriceInfo = shopItem.priceInfo != null
        // isMainPrice is true only when priceInfo is also present, which is the same condition
        // under which bindBadge below shows the badge.
        if (shopItem.price != null) {
            holder.priceView.makeVisible()
            holder.priceView.setContent {
                ContentSurface {
                    PriceView(
                        price = separatedPriceResolver.resolve(shopItem.price.amount),
                        isMainPrice = hasPriceInfo,
                    )
                }
            }
        } else {
            holder.priceView.makeGone()
        }
        bindBadge(
            holder = holder,
            priceInfo = shopItem.priceInfo,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopOfferViewHolder {
        val view =
            LinearItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShopOfferViewHolder(view)
    }

    class ShopItemDiffCallback : DiffUtil.ItemCallback<ProductInShopOccurrence>() {

        /**
         * Two offers count as the same item only when they are equal and their prices match. Their
         * contents are then compared by name alone.
         */
        override fun areItemsTheSame(
            oldItem: ProductInShopOccurrence,
            newItem: ProductInShopOccurrence,
        ): Boolean {
            return oldItem == newItem && oldItem.price == newItem.price
        }

        override fun areContentsTheSame(
            oldItem: ProductInShopOccurrence,
            newItem: ProductInShopOccurrence,
        ): Boolean {
            return oldItem.name == newItem.name
        }
    }
}
