/*
 * Syncs the user's saved ingredients with a newly checked set by chaining two use cases: first it
 * inserts the ingredients that are newly checked, then it deletes saved ids that are no longer
 * checked.
 */
package app.ingredients.usecase

import io.reactivex.Completable
import org.fenvanix.api.model.BaseIngredient

class AddAndRemoveIngredientsUseCase(
    private val addNewSelectedIngredientsUseCase: AddNewSelectedIngredientsUseCase,
    private val removeNotSelectedIngredientsUseCase: RemoveNotSelectedIngredientsUseCase,
) {

    fun execute(
        checkedIngredients: Set<BaseIngredient>,
        savedCheckedIngredientsIds: Set<Long>
    ): Completable {
        // andThen subscribes to the removal only after the insert completes, so if the insert
        // fails, no deletes run.
        return addNewSelectedIngredientsUseCase.execute(
            selectedIngredients = checkedIngredients,
            savedSelectedIngredientsIds = savedCheckedIngredientsIds
        )
            .andThen(
                removeNotSelectedIngredientsUseCase.execute(
                    checkedIngredients = checkedIngredients,
                    savedCheckedIngredientsIds = savedCheckedIngredientsIds
                )
            )
    }
}
