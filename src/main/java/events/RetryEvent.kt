/*
 * Analytics event scanner_retry_click; only its name is set, so parameters stay ProductQuery's
 * default.
 */
package events

import analytics3.ProductQuery

class RetryEvent : ProductQuery {
    override val name = "scanner_retry_click"
}
