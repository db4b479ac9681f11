/*
 * Screen callbacks the presenter uses for loading, result, error, not-found and removal states.
 */
package ingredient

import org.fenvanix.api.model.IngredientDetails

interface IngredientDetailsView {
  fun showDetails(details: IngredientDetails)
  fun showError(error: Throwable)
  fun showLoading()
  fun showNotFound()
  fun showSelectedInfo()
  fun showRemoveError()
  fun onIngredientRemoved()
}
