package org.fenvanix.api.model

/**
 * An allergen from the API, marked when the user has saved it.
 */
data class BaseIngredientWithSelection(val baseIngredient: BaseIngredient, val isSelected: Boolean)
