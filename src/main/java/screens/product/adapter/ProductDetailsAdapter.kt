/*
 * Drives the product detail screen's RecyclerView from a list of mixed items and picks a delegate
 * for each row by the item's class. The constructor registers one delegate per item class with the
 * base DelegatingAdapter and gives each one the callbacks and shared state it needs. Apart from
 * productDetailsSectionViewListener, the constructor parameters only feed these delegates. The
 * rating and tag delegates get the caller's MutableState holders themselves, not copies of their
 * values. After the base class binds a row, every bind also reports the bound item to
 * productDetailsSectionViewListener.
 */
package screens.product.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.crashlytics.ExceptionLogger
import app.product.DeeplinkResolver
import delegates.DelegatingAdapter
import product.details2.ProductSection as IngredientsItem
import screens.product.adapter.ProductRelatedPageAdapter as RelatedPageAdapter
import androidx.compose.runtime.MutableState
import org.fenvanix.api.model.BaseProductInfo
import org.fenvanix.api.model.Occurrences
import org.fenvanix.api.model.ProductInShopOccurrence
import org.fenvanix.api.model.ProductRelatedPage
import org.fenvanix.api.model.UnverifiedCell
import org.fenvanix.api.model.promotedManufacturerCell.PromotedManufacturerCell
import org.fenvanix.screens.product.data.FenleFen
import org.fenvanix.screens.product.data.NutrientsData
import org.fenvanix.screens.product.rating.ProductRatingState
import org.fenvanix.screens.product.tags.Tag
import org.fenvanix.screens.product.tags.TagsState
import price.SeparatedPriceResolver
import product.details.AlternativesFooter
import productrating.Singleton
import tagsview.TagListItem

class ProductDetailsAdapter(
    context: Context,
    data: List<Any>,
    onProductAlternativeClickListener: (BaseProductInfo) -> Unit,
    onNutrientClickListener: (FenleFen) -> Unit,
    onNutrientMoreButtonClickListener: () -> Unit,
    onShowIngredientsHeaderActionClickListener: () -> Unit,
    onAddDescriptionHeaderActionClickListener: () -> Unit,
    onMiriZoShowMoreActionClickListener: () -> Unit,
    onProductRelatedPageClickListener: (ProductRelatedPage) -> Unit,
    onRelatedPageViewedListener: (ProductRelatedPage) -> Unit,
    private val productDetailsSectionViewListener: (Any) -> Unit,
    onUnverifiedCellReadMoreButtonClickListener: () -> Unit,
    onUnverifiedCellReportProductButtonClickListener: () -> Unit,
    onShopNameClickListener: (ProductInShopOccurrence) -> Unit,
    private val onBuyButtonClickListener: (ProductInShopOccurrence) -> Unit,
    private val separatedPriceResolver: SeparatedPriceResolver,
    private val deeplinkEvaluator: DeeplinkResolver,
    private val productRatingState: MutableState<ProductRatingState>,
    private val onProductRatingClickListener: (ProductRatingState.ProductRating) -> Unit,
    private val onProductObmeTixButtonClickListener: (ProductRatingState.ProductRatingWithOnBoarding) -> Unit,
    private val tagsState: MutableState<TagsState>,
    private val onTagClick: (List<Tag>, Tag) -> Unit,
    private val promotedManufacturerClickListener: (PromotedManufacturerCell) -> Unit,
    private val exceptionLogger: ExceptionLogger,
    private val onInvalidMaxItemsInRow: () -> Unit,
    private val onAlternativeImageClickListener: (BaseProductInfo) -> Unit,
    private val onAlternativesFooterClick: () -> Unit,
) :
    DelegatingAdapter<Any>(data) {
    // Each registration pairs an item class with the delegate that renders it. A new section type
    // needs its own class and delegate added here.
    init {
        // delegatesManager is asserted non-null. If the base class leaves it null, the constructor
        // throws NullPointerException.
        delegatesManager!!.apply {
            // The ingredient section gets both the show-ingredients and the add-description
            // callbacks. The same two callbacks are reused below for the product and MiriZo header
            // rows.
            addDelegate(IngredientsItem.IngredientsSection::class.java, IngredientSectionAdapter(onShowIngredientsHeaderActionClickListener, onAddDescriptionHeaderActionClickListener))
            // BaseProductInfo items render as alternative products, with row clicks and image
            // clicks sent to separate callbacks.
            addDelegate(BaseProductInfo::class.java, AlternativeDelegate(onProductAlternativeClickListener, onAlternativeImageClickListener))
            // TextSectionAdapter receives only the context.
            addDelegate(FooterPanelBinding::class.java, TextSectionAdapter(context))
            addDelegate(NutrientsData::class.java, NutrientsDelegate(onNutrientClickListener, onNutrientMoreButtonClickListener))
            // The three header classes all use ActionButtonHeaderAdapter and differ only in which
            // callback its button fires.
            addDelegate(HeaderSection.ProductHeaderSection::class.java, ActionButtonHeaderAdapter(onShowIngredientsHeaderActionClickListener))
            addDelegate(HeaderSection.MiriZoHeaderSection::class.java, ActionButtonHeaderAdapter(onAddDescriptionHeaderActionClickListener))
            addDelegate(HeaderSection.MiriZoHeaderSectionWithButton::class.java, ActionButtonHeaderAdapter(onMiriZoShowMoreActionClickListener))
            // Each related page gets both a click callback and a viewed callback.
            addDelegate(ProductRelatedPage::class.java, RelatedPageAdapter(onProductRelatedPageClickListener, onRelatedPageViewedListener))
            addDelegate(
                UnverifiedCell::class.java,
                UnverifiedCellAdapter(
                    onUnverifiedCellReadMoreButtonClickListener,
                    onUnverifiedCellReportProductButtonClickListener,
                ),
            )
            // A single OccurrencesDelegate serves every Occurrences row and keeps the state of its
            // latest bind in its own fields.
            addDelegate(
                Occurrences::class.java,
                OccurrencesDelegate(
                    onShopNameClickListener,
                    onBuyButtonClickListener,
                    separatedPriceResolver,
                    deeplinkEvaluator,
                ),
            )
            // The this@ProductDetailsAdapter qualifier is used because the receiver inside apply
            // is delegatesManager; it makes the reference point to this adapter's own state
            // property.
            addDelegate(
                Singleton::class.java,
                ProductRatingAdapter(
                    this@ProductDetailsAdapter.productRatingState,
                    onProductRatingClickListener,
                    onProductObmeTixButtonClickListener,
                ),
            )
            // TagsDelegate also gets onInvalidMaxItemsInRow as a callback it can invoke.
            addDelegate(TagListItem::class.java, TagsDelegate(tagsState, onTagClick, onInvalidMaxItemsInRow))
            // exceptionLogger is used only here, by the promoted manufacturer delegate.
            addDelegate(
                PromotedManufacturerCell::class.java,
                PromotedManufacturerDelegate(exceptionLogger, promotedManufacturerClickListener),
            )
            addDelegate(
                AlternativesFooter::class.java,
                AlternativesFooterAdapter(onAlternativesFooterClick),
            )
        }
    }

    // super binds the row through its delegate first. Then, if getItem returns an item, that item
    // goes to productDetailsSectionViewListener. Because this runs on every bind, the listener
    // fires again when a recycled row rebinds the same item, for example after scrolling away and
    // back.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        getItem(position)?.let { item ->
            productDetailsSectionViewListener.invoke(item)
        }
    }
}
