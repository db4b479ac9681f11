/*
 * Drives the product category selection screen from a ProductReportInitData passed in through the
 * assisted factory. A load call picks one of two paths by categoryConfirmed. Without confirmation
 * it fetches categories with report types and publishes them as state. With confirmation it
 * fetches report types and turns them straight into a flow event. Choosing a category later maps
 * it, together with the cached report types, into a navigation event on flowEvents. No load starts
 * on construction, so the screen must first call loadProductCategories, onRetry or onReload.
 */
package org.fenvanix.screens.productcategoryselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.categories.ui.ProductCategoriesWithReportTypes
import app.categories.ui.ProductCategory
import app.categories.ui.ProductCategorySelection as ProductCategoryHolder
import app.categories.ui.ReportTypesRetryEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import errors.ErrorMapper
import app.lifecycle.events.SingleLiveEvent
import kotlinx.coroutines.launch
import productreport.GetProductCategoriesWithReportTypeUseCase
import productreport.GetProductReportTypesUseCase
import productreport.ProductCategoryIntoReportFlowEventMapper
import productreport.ProductImproveIntoReportFlowEventMapper

class ProductCategorySelectionViewModel @AssistedInject constructor(
    @Assisted private val productReportInitData: ProductReportInitData,
    private val standardErrorConverter: ErrorMapper,
    private val getProductCategoriesWithReportTypeUseCase: GetProductCategoriesWithReportTypeUseCase,
    private val getProductReportTypesUseCase: GetProductReportTypesUseCase,
    private val productImproveIntoReportFlowEventMapper: ProductImproveIntoReportFlowEventMapper,
    private val productCategoryIntoReportFlowEventMapper: ProductCategoryIntoReportFlowEventMapper
) : ViewModel() {

    /**
     * Filled only by a successful categories load; onCategorySelected needs it to be non-null.
     */
    private var productCategories: ProductCategoriesWithReportTypes? = null

    private val mutableState: MutableLiveData<ProductCategorySelectionState> = MutableLiveData()
    val state: LiveData<ProductCategorySelectionState> = mutableState

    private val mutableRefreshEvent: SingleLiveEvent<ProductCategoryHolder> = SingleLiveEvent()
    val refreshEvent: LiveData<ProductCategoryHolder> = mutableRefreshEvent

    private val mutableReportTypesRetryEvent: SingleLiveEvent<ReportTypesRetryEvent> = SingleLiveEvent()
    val reportTypesRetryEvent: LiveData<ReportTypesRetryEvent> = mutableReportTypesRetryEvent

    private val mutableFlowEvent: SingleLiveEvent<ProductCategorySelectionEvent> = SingleLiveEvent()
    val flowEvents: LiveData<ProductCategorySelectionEvent> = mutableFlowEvent

    /**
     * Sets Loading before launching so the screen shows progress while the use case runs; success
     * caches the response and publishes it, and failure publishes the mapped error.
     */
    private fun loadProductCategoriesWithReportTypes() {
        mutableState.value = ProductCategorySelectionState.Loading
        viewModelScope.launch {
            getProductCategoriesWithReportTypeUseCase.execute(productReportInitData.productCode)
                .onSuccess { response ->
                    productCategories = response
                    mutableState.value = ProductCategorySelectionState.Success(response)
                }
                .onFailure { throwable ->
                    mutableState.value =
                        ProductCategorySelectionState.Error(standardErrorConverter.toStandardError(throwable))
                }
        }
    }

    /**
     * Success emits a flow event and leaves the state at Loading. The cast requires init data of
     * type ProductImprove and throws for ProductAdd.
     */
    private fun loadProductReportTypes() {
        mutableState.value = ProductCategorySelectionState.Loading
        viewModelScope.launch {
            getProductReportTypesUseCase.execute(productReportInitData.productCode)
                .onSuccess { reportTypes ->
                    mutableFlowEvent.value = productImproveIntoReportFlowEventMapper.map(
                        productReportInitData as ProductReportInitData.ProductImprove, reportTypes)
                }
                .onFailure { throwable ->
                    mutableState.value =
                        ProductCategorySelectionState.Error(standardErrorConverter.toStandardError(throwable))
                }
        }
    }

    /**
     * For example, ProductImprove with categoryConfirmed true skips the category list and goes to
     * report types, while false loads the list.
     */
    fun loadProductCategories(categoryConfirmed: Boolean) {
        if (categoryConfirmed) loadProductReportTypes()
        else loadProductCategoriesWithReportTypes()
    }

    /**
     * Emits the ProductCategoryHolder object itself as a signal; the view model holds no data for
     * it.
     */
    fun refresh() {
        mutableRefreshEvent.value = ProductCategoryHolder
    }

    /**
     * Throws IllegalArgumentException unless a categories load has succeeded first; the
     * confirmed-category path never fills this cache.
     */
    fun onCategorySelected(category: ProductCategory) {
        mutableFlowEvent.value = productCategoryIntoReportFlowEventMapper.map(
            category = category,
            productReportInitData = productReportInitData,
            reportTypes = requireNotNull(productCategories).type
        )
    }

    /**
     * Retry and reload both rerun the branch chosen by the init data's categoryConfirmed flag.
     */
    fun onRetry() {
        loadProductCategories(productReportInitData.categoryConfirmed)
    }

    fun onReload() {
        loadProductCategories(productReportInitData.categoryConfirmed)
    }

    /**
     * Only signals the screen; it starts no load itself.
     */
    fun onReportTypesRetry() {
        mutableReportTypesRetryEvent.value = ReportTypesRetryEvent
    }

    @AssistedFactory
    interface ProductCategorySelectionViewModelFactory {
        fun create(productReportInitData: ProductReportInitData): ProductCategorySelectionViewModel
    }
}
