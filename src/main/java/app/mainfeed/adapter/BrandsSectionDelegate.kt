/*
 * Shows a brands section as a paged horizontal carousel inside a list row, with a Compose dot
 * indicator and auto-scroll that starts on bind and stops on detach. Each bind builds a new
 * BrandAdapter and sets up the pager's padding, page transformer and page-change callback. It sets
 * the adapter only when there are brands. The callback converts the pager position with the
 * adapter's mirrored-position conversion, writes it to a Compose state that the indicator reads,
 * and reports that brand as viewed. A weak map keyed by pager keeps one callback per pager, so
 * rebinding a recycled holder replaces the old callback.
 */
package app.mainfeed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.viewpager2.widget.ViewPager2
import app.compose2.DotProgressView
import app.databinding.ComposeCarouselBinding
import delegates.AdapterDelegate
import delegates.ViewDetachDelegate
import delegates.ViewHolderBinder
import app.resources2.DimenIds
import java.util.WeakHashMap
import app.ui.typography.ContentSurface
import org.fenvanix.screens.mainfeed.FeedSection
import ui.holder.AutoScrollViewHolder

class BrandsSectionDelegate(
        private val brandClickListener: (FeedSection.Banner.BannerBrand) -> Unit,
        private val brandViewListener: (FeedSection.Banner.BannerBrand) -> Unit,
        private val onViewDetachedFromWindowListener: () -> Unit,
        private val sectionId: Long,
        private val itemSpacing: Long)
    :
    AdapterDelegate<AutoScrollViewHolder, FeedSection.BrandsSection>,
    ViewDetachDelegate<AutoScrollViewHolder, FeedSection.BrandsSection>,
    ViewHolderBinder<AutoScrollViewHolder, FeedSection.BrandsSection> {

    /**
     * Keys are held weakly, so an entry goes away once its pager is otherwise unreachable. The
     * value is the last callback registered on that pager, kept so the next bind can unregister
     * it.
     */
    private val pageCallbacks = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

    override fun createViewHolder(viewGroup: ViewGroup): AutoScrollViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding = ComposeCarouselBinding.inflate(layoutInflater, viewGroup, false)
        return AutoScrollViewHolder(binding, sectionId)
    }

    /**
     * Auto-scroll uses itemSpacing and sectionId; onViewDetached stops it again.
     */
    override fun onBindAutoScroll(viewHolder: AutoScrollViewHolder, position: Int, item: FeedSection.BrandsSection) {
        (viewHolder).startAutoScroll(itemSpacing, sectionId)
    }

    /**
     * Auto-scroll is stopped first, then the external detach listener is told.
     */
    override fun onViewDetached(viewHolder: AutoScrollViewHolder, position: Int?) {
        viewHolder.stopAutoScroll()
        onViewDetachedFromWindowListener()
    }

    override fun bindViewHolder(viewHolder: AutoScrollViewHolder, position: Int, item: FeedSection.BrandsSection) {
        val brandsAdapter = BrandAdapter(item.brands, brandClickListener)

        setupPager(viewHolder.viewPager, item.brands, brandsAdapter, viewHolder)

        // With an empty list, no adapter is set; the callback returns early on empty lists, so it
        // never indexes into them.
        if (item.brands.isEmpty().not()) {
            viewHolder.viewPager.setAdapter(brandsAdapter)
            // false jumps straight to the start page without a smooth-scroll animation.
            viewHolder.viewPager.setCurrentItem(brandsAdapter.buildInitialPosition(), false)
        }
    }

    private fun setupPager(pager: ViewPager2, brands: List<FeedSection.Banner.BannerBrand>, brandsAdapter: BrandAdapter, viewHolder: AutoScrollViewHolder) {

        // Turning clipping off, together with the side padding below, lets the neighbouring pages
        // show at the edges. offscreenPageLimit 1 keeps one page laid out on each side.
        pager.clipToPadding = false
        pager.clipChildren = false
        pager.offscreenPageLimit = 1

        // A new state is created on every bind; the indicator composed in setupProgressView reads
        // it, so each write from the callback recomposes the dots.
        val pageSelection = mutableStateOf(0)

        val resources = pager.resources
        val offsetPadding = resources.getDimensionPixelOffset(DimenIds.pagerPadding)
        pager.setPadding(offsetPadding, 0, offsetPadding, 0)

        setupPageTransformer(pager)
        setupProgressView(viewHolder, brands, pageSelection)

        val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (brands.isEmpty()) return
                var pagePosition = position
                // The adapter's conversion turns the pager position into an index within brands
                // before it is used for lookup and for the indicator.
                pagePosition = brandsAdapter.run { pagePosition.toMirroredPosition() }
                pageSelection.value = pagePosition

                val selectedBrand = brands[pagePosition]
                brandViewListener(selectedBrand)
            }
        }
        // put returns the callback previously stored for this pager, if any. It is unregistered so
        // a recycled pager stops reporting pages from an earlier brand list.
        pageCallbacks.put(pager, pageCallback)?.let { pager.unregisterOnPageChangeCallback(it) }
        pager.registerOnPageChangeCallback(pageCallback)

    }

    private fun setupPageTransformer(pager: ViewPager2) {
        val offsetPx = pager.resources.getDimension(DimenIds.pageOffset)
        pager.setPageTransformer({ page, position -> translatePage(offsetPx, page, position) })
    }

    private fun translatePage(offsetPx: Float, page: View, position: Float) {
        // position is the page's offset from the centred page (0 current, 1 right neighbour, -1
        // left). With offsetPx 20, the right neighbour gets translationX -20 and is pulled toward
        // the centre.
        page.translationX = -offsetPx * (position)
    }

    private fun setupProgressView(viewHolder: AutoScrollViewHolder, brands: List<FeedSection.Banner.BannerBrand>, progress: MutableState<Int>) {
        viewHolder.brandsProgressView.setContent {
            ContentSurface {
                // The dot count is brands.size and the highlighted dot is the current state value.
                DotProgressView(brands.size, progress.value, Modifier.padding(bottom = dimensionResource(DimenIds.progressBottomPadding)))
            }
        }
    }
}
