package app.badge

import app.remoteconfig.RemoteConfigRepository
import org.fenvanix.remoteconfig.newbadge.BadgeNewDisplayTime

/** For how many hours a tile keeps its "new" badge, from remote config `badge_new_display_time`. */
class BadgeNewTimeProvider(private val remoteConfigRepository: RemoteConfigRepository) {
    val displayTime: BadgeNewDisplayTime
        get() = remoteConfigRepository.newBadgeDisplayTime
}
