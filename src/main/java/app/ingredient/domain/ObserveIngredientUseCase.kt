package app.ingredient.domain

import app.ingredient.UserIngredient
import app.ingredient.UserIngredientRepository
import utils.SchedulerProvider
import io.reactivex.b_2

class ObserveIngredientUseCase(
  private val ingredientsRepository: UserIngredientRepository,
  private val schedulers: SchedulerProvider,
) {

  /**
   * The io scheduler is applied first and the main scheduler second.
   */
  fun observeIngredient(ingredient: UserIngredient): b_2 {
    return ingredientsRepository.insertIngredient(ingredient)
      .p(schedulers.ioScheduler())
      .i(schedulers.mainScheduler())
  }
}
