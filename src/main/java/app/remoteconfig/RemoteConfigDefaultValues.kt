/*
 * Supplies fallback values: a map of keys to values that is registered as Firebase defaults before
 * fetching, and objects the repository returns when a JSON-valued key fails to parse.
 */
package app.remoteconfig

import app.resources2.StringIds
import utils.ResourceStringProvider
import org.fenvanix.remoteconfig.newbadge.BadgeNewDisplayTime
import org.fenvanix.remoteconfig.onboarding.OnboardingFeatureApiModel
import org.fenvanix.screens.product.data.Order
import org.fenvanix.screens.product.data.ProductSectionsOrder

class RemoteConfigDefaultValues(resourceIdToStringMapper: ResourceStringProvider) {

    /**
     * Only these five keys get map defaults. The JSON-valued keys use the object fallbacks below
     * instead. The search bar copy is resolved once, at construction.
     */
    val defaults = mapOf<String, Any>(
        "main_search_bar_copy" to resourceIdToStringMapper.getString(StringIds.mainSearchBarCopy),
        "carousel_continue_rotation_time" to 6000L,
        "carousel_rotation_time" to 2500L,
        "show_personalization_feature" to false,
        "show_dynamic_scanner_feature" to false,
    )

    /**
     * Returned when product_sections_order does not parse into an order.
     */
    val productSectionsOrder = ProductSectionsOrder(
        Order(11, 6, 8, 10, 4, 3, 9, 1, 5)
    )

    /**
     * Returned when badge_new_display_time does not parse.
     */
    val newBadgeDisplayTime = BadgeNewDisplayTime(48, 72)

    /**
     * Returned when onboarding_feature does not parse.
     */
    val onboardingFeature = OnboardingFeatureApiModel(
        "",
        emptyList(),
    )

    companion object
}
