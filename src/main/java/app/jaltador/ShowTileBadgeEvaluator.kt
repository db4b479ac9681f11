/*
 * Decides whether to show a "new" badge on an article tile. The badge is hidden once the stored
 * visit's edit date equals the article's current edit date. Otherwise it shows while the edit is
 * younger than the premium or default hour limit.
 */
package app.jaltador

import app.badge.BadgeNewTimeProvider
import time.TimeProvider
import java.util.Date

class ShowTileBadgeEvaluator(
    private val badgeNewDisplayTimeProvider: BadgeNewTimeProvider,
    private val getVisitedArticleUseCase: GetVisitedArticleUseCase,
    private val timeProvider: TimeProvider
) {
    companion object {}

    suspend fun shouldShowBadge(uuid: String, articleLastEditDate: Date, isPremium: Boolean): Boolean {
        val badgeDisplayTime =
            if (isPremium) {
                badgeNewDisplayTimeProvider.displayTime.premium
            } else {
                badgeNewDisplayTimeProvider.displayTime.default
            }

        // A missing visit becomes 0, which matches no edit time.
        val lastViewTimeMillis = getVisitedArticleUseCase.getVisitedArticle(uuid)?.lastEditDate?.time ?: 0L
        if (lastViewTimeMillis == articleLastEditDate.time) {
            return false
        }

        // Integer division drops partial hours, e.g. 5,400,000 ms elapsed gives 1 hour, so a limit
        // of 2 shows the badge.
        val differenceInHours = (timeProvider.currentMillis() - articleLastEditDate.time) / (1000 * 60 * 60)
        return differenceInHours < badgeDisplayTime
    }
}
