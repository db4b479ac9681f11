/*
 * Builds the main feed's RecyclerView adapter, which maps each FeedSection subtype to the delegate
 * that inflates and binds its row. The constructor takes one callback per user action or load
 * failure and passes each one into the delegate for the matching section class. Rows are then
 * created and bound through the inherited DelegatingAdapter, which picks a delegate by the item's
 * class. After each bind, the adapter also reports the bound section to a shared view callback.
 */
package app.mainfeed.adapter

import androidx.recyclerview.widget.RecyclerView
import delegates.DelegatingAdapter
import org.fenvanix.screens.mainfeed.FeedSection
import org.fenvanix.screens.mainfeed.FeedSection.Banner
import org.fenvanix.screens.mainfeed.FeedSection.NotificationEncouragement
import org.fenvanix.screens.mainfeed.FeedSection.Subtitle
import org.fenvanix.screens.mainfeed.FeedSection.Title

/**
 * The section list is handed to the base adapter as a list of Any, so items that are not
 * FeedSection can be stored. Only startTime and endTime are kept as plain values, and they reach
 * only the brands section delegate.
 */
class MainFeedAdapter(
    mainFeedSections: List<FeedSection>,
    private val startTime: Long,
    private val endTime: Long,
    private val graphicClickListener: (Banner.Graphic) -> Unit,
    private val graphicLoadErrorListener: (Banner.Graphic) -> Unit,
    private val graphicAdClickListener: (Banner.GraphicAd) -> Unit,
    private val graphicAdLoadErrorListener: (Banner.GraphicAd) -> Unit,
    private val productClickListener: (FeedSection.Product) -> Unit,
    private val buttonClickListener: (FeedSection.ProductsButton) -> Unit,
    private val mainFeedSectionViewListener: (FeedSection) -> Unit,
    private val pageClickListener: (FeedSection.Page) -> Unit,
    private val mainFeedTitleButtonClickListener: (FeedSection.PagesTitleWithButton) -> Unit,
    private val brandClickListener: (Banner.BannerBrand) -> Unit,
    private val brandViewListener: (Banner.BannerBrand) -> Unit,
    private val tileClickListener: (Banner.Tile) -> Unit,
    private val tileViewListener: (Banner.Tile) -> Unit,
    private val graphicBrandAdClickListener: (Banner.BrandGraphic) -> Unit,
    private val graphicBrandAdLoadErrorListener: (Banner.BrandGraphic) -> Unit,
    private val onBrandsSectionsViewDetachedFromWindowListener: () -> Unit,
    private val graphicPersonalizationEncouragementClickListener: (Banner.PersonalizationEncouragement) -> Unit,
    private val graphicPersonalizationEncouragementLoadErrorListener: (Banner.PersonalizationEncouragement) -> Unit,
    private val graphicFullWidthClickListener: (Banner.FullWidthGraphic) -> Unit,
    private val graphicFullWidthLoadErrorListener: (Banner.FullWidthGraphic) -> Unit,
    private val graphicFullWidthAdClickListener: (Banner.FullWidthGraphicAd) -> Unit,
    private val graphicFullWidthAdLoadErrorListener: (Banner.FullWidthGraphicAd) -> Unit,
    private val productImageClickListener: (id: String) -> Unit,
    private val onNotificationEncouragementCloseButtonClickListener: (NotificationEncouragement) -> Unit,
    private val onEnableNotificationsClickListener: () -> Unit,
) : DelegatingAdapter<Any>(mainFeedSections) {

    // Registration is keyed by the exact class of each section. A section subtype with no entry
    // here has no delegate that can render it.
    init {
        // The non-null assertion throws a NullPointerException during construction if the base
        // class has not created its delegates manager by the time this init block runs.
        val delegatesManager = delegatesManager!!
        delegatesManager.addDelegate(Title.BrandsTitle::class.java, TitleDelegate())
        delegatesManager.addDelegate(Subtitle.BrandsSubtitle::class.java, SubtitleDelegate())
        // The brands row is the only delegate that receives the time bounds and a detach callback.
        // The detach callback is the one listener here that takes no section argument.
        delegatesManager.addDelegate(
            FeedSection.BrandsSection::class.java,
            BrandsSectionDelegate(
                brandClickListener,
                brandViewListener,
                onBrandsSectionsViewDetachedFromWindowListener,
                startTime,
                endTime,
            ),
        )
        // Graphic and GraphicAd use the same adapter class but get separate instances. This keeps
        // a click or load error on an ad banner reported through the ad listeners and not through
        // the plain graphic ones.
        delegatesManager.addDelegate(
            Banner.Graphic::class.java,
            MainFeedGraphicAdapter(graphicClickListener, graphicLoadErrorListener),
        )
        delegatesManager.addDelegate(
            Banner.GraphicAd::class.java,
            MainFeedGraphicAdapter(graphicAdClickListener, graphicAdLoadErrorListener),
        )
        delegatesManager.addDelegate(Title.PagesTitle::class.java, PagesTitleAdapter())
        delegatesManager.addDelegate(Title.ProductsTitle::class.java, ProductsTitleAdapter())
        delegatesManager.addDelegate(
            FeedSection.PagesTitleWithButton::class.java,
            MainFeedTitleButtonAdapter(mainFeedTitleButtonClickListener),
        )
        delegatesManager.addDelegate(
            Subtitle.PagesSubtitle::class.java,
            MainFeedPagesSubtitleAdapter(),
        )
        delegatesManager.addDelegate(Subtitle.ProductsSubtitle::class.java, ProductsSubtitleAdapter())
        delegatesManager.addDelegate(
            FeedSection.Product::class.java,
            ProductCardAdapter(productClickListener, productImageClickListener),
        )
        delegatesManager.addDelegate(FeedSection.ProductsButton::class.java, ButtonDelegate(buttonClickListener))
        delegatesManager.addDelegate(FeedSection.Page::class.java, MainFeedPageAdapter(pageClickListener))
        delegatesManager.addDelegate(FeedSection.TitleWithSubtitle::class.java, MainFeedTitleWithSubtitleAdapter())
        delegatesManager.addDelegate(
            FeedSection.TilesSection::class.java,
            MainFeedTilesSectionAdapter(tileClickListener, tileViewListener),
        )
        delegatesManager.addDelegate(Title.TilesTitle::class.java, MainFeedTilesTitleAdapter())
        delegatesManager.addDelegate(Subtitle.TilesSubtitle::class.java, MainFeedTilesSubtitleAdapter())
        // Brand graphics are bound by GraphicDelegate, not by MainFeedGraphicAdapter, even though
        // they carry the same pair of click and load-error callbacks.
        delegatesManager.addDelegate(
            Banner.BrandGraphic::class.java,
            GraphicDelegate(graphicBrandAdClickListener, graphicBrandAdLoadErrorListener),
        )
        // The personalization banner reuses MainFeedGraphicAdapter, so it shows the same kind of
        // graphic row but sends its own click and load-error callbacks.
        delegatesManager.addDelegate(
            Banner.PersonalizationEncouragement::class.java,
            MainFeedGraphicAdapter(
                graphicPersonalizationEncouragementClickListener,
                graphicPersonalizationEncouragementLoadErrorListener,
            ),
        )
        delegatesManager.addDelegate(
            Banner.FullWidthGraphic::class.java,
            MainFeedFullWidthGraphicAdapter(graphicFullWidthClickListener, graphicFullWidthLoadErrorListener),
        )
        delegatesManager.addDelegate(
            Banner.FullWidthGraphicAd::class.java,
            MainFeedFullWidthGraphicAdAdapter(graphicFullWidthAdClickListener, graphicFullWidthAdLoadErrorListener),
        )
        delegatesManager.addDelegate(
            NotificationEncouragement::class.java,
            NotificationEncouragementAdapter(
                onNotificationEncouragementCloseButtonClickListener,
                onEnableNotificationsClickListener,
            ),
        )
    }

    // Reports every bound feed section as viewed.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base bind runs first, so the row's views are filled in before the section is
        // reported.
        super.onBindViewHolder(holder, position)
        // Items that are not a FeedSection are still bound by the base call, but they return here
        // without being reported.
        val item = getItem(position) as? FeedSection ?: return
        // This fires on every bind, not once per section. When a row scrolls out of view and is
        // bound again, or is rebound after a data change, the same section is reported again.
        mainFeedSectionViewListener(item)
    }
}
