/*
 * Pairs an ingredient's display name with a positive flag and harm level.
 */
package product.details2

data class BasicIngredientData(
    val displayName: String,
    val positive: Boolean,
    val harmfulLvl: Int,
)
