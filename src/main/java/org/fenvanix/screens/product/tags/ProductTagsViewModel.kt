/*
 * Fills the tags section's Compose state, which starts as a placeholder. It uses tags already
 * carried in the product init data, or fetches them from TagsRepository when none are there, and
 * records a section-view event either way. A tag click emits a one-shot bottom-sheet event with
 * the full tag list and the personalization flag, and it also tracks a click event.
 */
package org.fenvanix.screens.product.tags

import analytics2.CompositeEventTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import app.crashlytics.ExceptionLogger
import org.fenvanix.screens.product.ProductDetailsInitData
import app.tags.PersonalizationGate
import rx.subscribeOnSuccess
import tagsview.ProductTagsException
import tagsview.ShowTagsBottomSheetEvent
import tagsview.TagsSectionClickEvent
import tagsview.TagsSectionViewEvent

class ProductTagsViewModel(
    private val initData: ProductDetailsInitData,
    private val getTagsUseCase: TagsRepository,
    private val appTracker: CompositeEventTracker,
    private val showPersonalizationEncouragementResolver: PersonalizationGate,
    private val exceptionLogger: ExceptionLogger
) : ViewModel() {

    private val eventSubject: SingleLiveEvent<ShowTagsBottomSheetEvent> = SingleLiveEvent()
    private val disposables: CompositeDisposable = CompositeDisposable()

    val events: SingleLiveEvent<ShowTagsBottomSheetEvent>
        get() = eventSubject

    val state: MutableState<TagsState> = mutableStateOf(TagsState.PlaceHolder)

    override fun onCleared() {
        super.onCleared()
        // Disposing here cancels a tag fetch that is still in flight, so its callback cannot write
        // state after the ViewModel is cleared.
        disposables.dispose()
    }

    fun reportError() {
        exceptionLogger.log(
            ProductTagsException()
        )
    }

    fun loadTags() {
        // Either productSupported or its tagsState being null means nothing was preloaded, so the
        // tags are requested by product code.
        if (initData.productSupported?.tagsState == null) {
            disposables.add(
                subscribeOnSuccess(getTagsUseCase.getProductTags(initData.productCode)) { tagsContainer: TagsState.TagsContainer ->
                    state.value = tagsContainer
                    // On the fetch path, the view event is tracked only inside the success
                    // callback, after the state has been set.
                    appTracker.track(TagsSectionViewEvent())
                }
            )
        } else {
            state.value = initData.productSupported!!.tagsState!!
            appTracker.track(TagsSectionViewEvent())
        }
    }

    fun onTagClicked(tags: List<Tag>, clickedTag: Tag) {
        // The sheet receives every tag, not just the clicked one; the clicked tag is used only for
        // the analytics event below.
        eventSubject.setValue(ShowTagsBottomSheetEvent(tags, showPersonalizationEncouragementResolver.shouldShowPersonalization()))
        appTracker.track(TagsSectionClickEvent(clickedTag.id, clickedTag.name))
    }

}
