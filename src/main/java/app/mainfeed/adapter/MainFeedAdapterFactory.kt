/*
 * Supplies the feed list's item decoration: the divider factory receives a set of view types and
 * two spacing dimensions, and its result is returned.
 */
package app.mainfeed.adapter

import delegates.DelegateManager
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DimenIds
import divider.DividerFactory
import org.fenvanix.screens.mainfeed.FeedSection

class MainFeedAdapterFactory {
    private val delegateFactory = DividerFactory()

    /**
     * Despite its name, this returns a RecyclerView.ItemDecoration rather than an adapter, and the
     * set passed in holds only the Product section's view type, so the decoration targets only the
     * view type that typeManager assigned to FeedSection.Product.
     */
    fun createAdapter(
        context: Context,
        layoutManager: LinearLayoutManager,
        typeManager: DelegateManager<Any>
    ): RecyclerView.ItemDecoration = delegateFactory.createDivider(
        context,
        layoutManager,
        hashSetOf(
            typeManager.viewTypeOf(FeedSection.Product::class.java),
        ),
        DimenIds.mediumSpacing,
        DimenIds.smallSpacing
    )
}
