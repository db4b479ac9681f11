package product.event

import eventparams.EventParameter
import analytics3.EanAndNameProductQuery

data class TopProductClickEvent(
  private val productCode: String,
  override val productName: String,
  private val source: Source
) : EanAndNameProductQuery {
  override fun getName() = eventName
  override fun getEan() = productCode
  override fun getParameters() = params

  private val eventName = "top_product_section_click"
  /**
   * Sends source.label; for example, Source.Header becomes "header". This is computed once, after
   * eventName is set.
   */
  private val params = super.getParameters() + listOf(
    EventParameter(SOURCE, source.label)
  )

  companion object {
    private const val SOURCE = "source"
  }
}
