/*
 * Shows a card asking the user to turn on notifications, as a ComposeView row in the feed. The
 * adapter receives two callbacks and passes both to NotificationCard. The close callback takes the
 * item and the enable callback takes nothing.
 */
package app.mainfeed.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import components.NotificationCard
import delegates.AdapterDelegate
import org.fenvanix.screens.mainfeed.FeedSection.NotificationEncouragement
import app.ui.typography.ContentSurface

class NotificationEncouragementAdapter(
    private val onNotificationEncouragementCloseButtonClickListener: (NotificationEncouragement) -> Unit,
    private val onEnableNotificationsClickListener: () -> Unit,
) : AdapterDelegate<NotificationEncouragementAdapter.NotificationEncouragementViewHolder, NotificationEncouragement> {

    override fun createViewHolder(viewGroup: ViewGroup): NotificationEncouragementViewHolder {
        return NotificationEncouragementViewHolder(ComposeView(viewGroup.context))
    }

    override fun bindViewHolder(
        viewHolder: NotificationEncouragementViewHolder,
        position: Int,
        item: NotificationEncouragement,
    ) {
        viewHolder.composeView.setContent {
            ContentSurface {
                // NotificationCard is called as an extension on the item, so the card reads the
                // item's own data directly. The close callback gets that same item back.
                item.NotificationCard(
                    onNotificationEncouragementCloseButtonClickListener,
                    onEnableNotificationsClickListener,
                )
            }
        }
    }

    /**
     * The holder only exposes its ComposeView, which is the same view passed to RecyclerView as
     * the row's root.
     */
    class NotificationEncouragementViewHolder(val composeView: ComposeView) :
        RecyclerView.ViewHolder(composeView)
}
