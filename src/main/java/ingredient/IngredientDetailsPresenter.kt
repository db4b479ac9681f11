/*
 * Adds detail loading and ingredient removal to a stateful screen's lifecycle.
 */
package ingredient

import ui.StatefulScreenView

interface IngredientDetailsPresenter : StatefulScreenView<IngredientDetailsView> {
  fun loadDetails()
  fun removeIngredient()
}
