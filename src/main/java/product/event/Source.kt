/*
 * Names where a top product click came from, as a label string.
 */
package product.event

/**
 * The private constructor keeps Header and Alternatives the only instances.
 */
sealed class Source private constructor(val label: String) {
  data object Header : Source("header")
  data object Alternatives : Source("alternatives")
}
