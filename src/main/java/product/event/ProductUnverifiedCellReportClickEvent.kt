/*
 * Describes a report click on an unverified product cell, sent as product_automatic_report_click;
 * parameters come from EanAndNameProductQuery.
 */
package product.event

import analytics3.EanAndNameProductQuery

data class ProductUnverifiedCellReportClickEvent(
  private val productCode: String,
  override val productName: String
) : EanAndNameProductQuery {
  override val name get() = eventName
  override val ean get() = productCode

  private val eventName = "product_automatic_report_click"
}
