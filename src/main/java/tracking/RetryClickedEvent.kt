/*
 * Event named compare_retry_click, for a retry click; it declares no parameters.
 */
package tracking

import analytics3.ProductQuery

class RetryClickedEvent : ProductQuery {
    override val name = "compare_retry_click"
}
