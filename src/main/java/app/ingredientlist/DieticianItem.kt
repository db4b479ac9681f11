package app.ingredientlist

/**
 * The note under the ingredients; it carries no data.
 */
object DieticianItem
