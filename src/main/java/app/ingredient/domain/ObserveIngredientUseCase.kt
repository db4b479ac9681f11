/*
 * Inserts a user ingredient through the repository. Subscription runs on the IO scheduler, and
 * completion or error arrives on the main scheduler, so the callbacks may touch UI.
 */
package app.ingredient.domain

import app.ingredient.UserIngredient
import app.ingredient.UserIngredientRepository
import utils.SchedulerProvider
import io.reactivex.Completable

class ObserveIngredientUseCase(
  private val ingredientsRepository: UserIngredientRepository,
  private val schedulers: SchedulerProvider,
) {

  fun observeIngredient(ingredient: UserIngredient): Completable {
    return ingredientsRepository.insertIngredient(ingredient)
      .subscribeOn(schedulers.ioScheduler())
      .observeOn(schedulers.mainScheduler())
  }
}
