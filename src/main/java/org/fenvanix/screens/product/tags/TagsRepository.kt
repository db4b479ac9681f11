/*
 * Fetches a product's tags from the API, converts them and retries failures, with the whole chain
 * wrapped by an error-mapping request.
 */
package org.fenvanix.screens.product.tags

import io.reactivex.Single
import org.fenvanix.api.communication.ApiService
import api.request.ErrorMappingRequest

class TagsRepository(
    private val apiService: ApiService,
    private val converter: TagsApiConverter,
    private val singleUseCase: ErrorMappingRequest<TagsState.TagsContainer>
) {
    fun getProductTags(productCode: String): Single<TagsState.TagsContainer> {
        return singleUseCase.execute { fetchTags(productCode) }
    }

    private fun fetchTags(productCode: String, retry: Int = 0): Single<TagsState.TagsContainer> {
        return apiService.getProductTags(productCode)
            .map { converter.toTagsContainer(it) }
            .onErrorResumeNext { error: Throwable ->
                if (retry < MAX_RETRIES) {
                    fetchTags(productCode, retry + 1)
                } else {
                    Single.error(error)
                }
            }
    }

    companion object {
        private const val MAX_RETRIES = 3
    }
}
