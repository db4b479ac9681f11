package events

/**
 * The kind of a user ingredient, sent in lower case as the type parameter.
 */
enum class IngredientInfoType {
    ALLERGEN,
    CUSTOM,
}
