package productdetails

/**
 * Tells the product screen that the ingredients hold harmful ones, so the harmful icon is explained.
 */
object ShowNutritionEvent
