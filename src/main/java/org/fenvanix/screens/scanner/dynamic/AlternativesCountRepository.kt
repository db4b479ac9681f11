/*
 * Fetches a product's alternatives with a size argument of 5 and turns the returned list into a
 * Loaded state that holds only the list's length, running the call through the injected request
 * wrapper's execute.
 */
package org.fenvanix.screens.scanner.dynamic

import io.reactivex.Single
import org.fenvanix.api.communication.ApiService
import api.request.ErrorMappingRequest

class AlternativesCountRepository(
    private val apiService: ApiService,
    private val singleUseCase: ErrorMappingRequest<AlternativesCountState>
) {

    fun loadAlternativesCount(productId: String): Single<AlternativesCountState> {
        return singleUseCase.execute {
            apiService.getProductAlternatives(productId, DEFAULT_SIZE)
                .map {
                    AlternativesCountState.Loaded(it.size)
                }
        }
    }

    companion object {

        private const val DEFAULT_SIZE = 5
    }
}
