/*
 * Opening arguments; a null userIngredientId disables selected info and removal.
 */
package ingredient

class IngredientInitData(val ingredientId: Long, val userIngredientId: Long?)
