/*
 * Presenter setup; the flag decides whether valid codes open a product.
 */
package app.barcode

data class TypeCodeInitData(
  val elreliaMode: Boolean
)
