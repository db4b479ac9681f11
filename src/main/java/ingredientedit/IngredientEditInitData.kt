/*
 * Carries the ingredient to edit, or null when adding a new one.
 */
package ingredientedit

import org.fenvanix.screens.user.ingredients.add.UserIngredientToEdit

class IngredientEditInitData constructor(val ingredient: UserIngredientToEdit?)
