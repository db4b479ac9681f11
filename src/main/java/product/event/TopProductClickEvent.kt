/*
 * Describes a click in the top product section, recording whether it came from the header or the
 * alternatives.
 */
package product.event

import eventparams.EventParameter
import analytics3.EanAndNameProductQuery

data class TopProductClickEvent(
  private val productCode: String,
  override val productName: String,
  private val source: Source
) : EanAndNameProductQuery {
  override val name get() = eventName
  override val ean get() = productCode
  override val parameters get() = params

  private val eventName = "top_product_section_click"
  /**
   * Built once at construction from the interface's default parameters plus source, set to the
   * label, such as "header" for Source.Header.
   */
  private val params = super.parameters + listOf(
    EventParameter(SOURCE, source.label)
  )

  companion object {
    private const val SOURCE = "source"
  }
}
