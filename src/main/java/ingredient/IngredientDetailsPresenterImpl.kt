/*
 * Drives the ingredient details screen. render either shows cached details or starts a fetch. A
 * successful fetch caches the result, shows it, and sends an analytics event. The cache survives
 * recreation through onSaveInstanceState and restoreState. restoreState must run before render to
 * avoid a refetch. reset disposes every running request and detaches the view.
 */
package ingredient

import android.os.Bundle
import api.errors.ApiErrorCode
import api.errors.ApiException
import app.analytics.IngredientDetailsViewEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import org.fenvanix.api.model.IngredientDetails
import analytics2.CompositeEventTracker
import usecases.RemoveUserIngredientUseCase

class IngredientDetailsPresenterImpl(
  private val initData: IngredientInitData,
  private val fetchIngredientDetailsUseCase: FetchIngredientDetails,
  private val removeUserIngredientByIdUseCase: RemoveUserIngredientUseCase,
  private val appTracker: CompositeEventTracker
) : IngredientDetailsPresenter {

  /**
   * A null value means nothing is loaded yet, and render will fetch.
   */
  private var ingredientDetails: IngredientDetails? = null
  /**
   * Once reset disposes this container, any subscription added later is disposed at once, so this
   * instance makes no new requests.
   */
  private val disposables = CompositeDisposable()
  private var view: IngredientDetailsView? = null

  override fun render(view: IngredientDetailsView) {
    this.view = view
    if (this.ingredientDetails != null) {
      view.showDetails(this.ingredientDetails!!)
    } else {
      fetchDetails()
    }
  }

  /**
   * Only valid for an ingredient the user owns. requireNotNull throws IllegalArgumentException
   * when userIngredientId is null.
   */
  override fun removeIngredient() {
    disposables.add(
      removeUserIngredientByIdUseCase.remove(requireNotNull(initData.userIngredientId)).subscribeBy(
        onError = {
          view?.showRemoveError()
        },
        onComplete = {
          view?.onIngredientRemoved()
        }
      )
    )
  }

  override fun restoreState(savedInstanceState: Bundle) {
    ingredientDetails = savedInstanceState.getParcelable(KEY_DETAILS)
  }

  override fun onSaveInstanceState(savedInstanceState: Bundle) {
    savedInstanceState.putParcelable(KEY_DETAILS, ingredientDetails)
  }

  override fun reset() {
    disposables.dispose()
    view = null
  }

  override fun loadDetails() {
    fetchDetails()
  }

  /**
   * Each call starts a new request, even if one is already running.
   */
  private fun fetchDetails() {
    view?.showLoading()
    disposables.add(
      fetchIngredientDetailsUseCase.fetchIngredientDetails(initData.ingredientId).subscribeBy(
        onError = { handleError(it) },
        onSuccess = { onDetailsReceived(it) }
      )
    )
  }

  /**
   * With no view attached, the error is dropped. An ApiException with NOT_FOUND gets its own
   * screen, and every other error goes to showError.
   */
  private fun handleError(error: Throwable) {
    val view = view ?: return

    if ((error as? ApiException)?.apiError?.errorCode == ApiErrorCode.NOT_FOUND) {
      view.showNotFound()
      return
    }

    view.showError(error)
  }

  /**
   * The selected info and the analytics event follow only a network result, never a render from
   * the cache.
   */
  private fun onDetailsReceived(ingredientDetails: IngredientDetails) {
    this.ingredientDetails = ingredientDetails
    view?.showDetails(ingredientDetails)

    if (initData.userIngredientId != null) {
      view?.showSelectedInfo()
    }

    appTracker.track(IngredientDetailsViewEvent(initData.ingredientId, ingredientDetails.name))
  }


  companion object {
    private const val KEY_DETAILS = "ingredientDetails"
  }
}
