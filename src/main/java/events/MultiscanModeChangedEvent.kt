/*
 * Analytics event scanner_multiscan_mode_changed; only its name is set, so parameters stay
 * ProductQuery's default.
 */
package events

import analytics3.ProductQuery

class MultiscanModeChangedEvent : ProductQuery {
    override val name = "scanner_multiscan_mode_changed"
}
