/*
 * Analytics event multiscan_tooltip_dismissed; only its name is set, so parameters stay
 * ProductQuery's default.
 */
package events

import analytics3.ProductQuery

class TooltipDismissedEvent : ProductQuery {
    override val name = "multiscan_tooltip_dismissed"
}
