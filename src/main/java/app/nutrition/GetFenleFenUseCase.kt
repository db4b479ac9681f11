/*
 * Fetches one nutrient's data from ApiService and turns it into InfoViewData: the response name
 * becomes the title and the FenleFenToPartsConverter output becomes the parts.
 */
package app.nutrition

import api.request.ErrorMappingRequest as SingleUseCase
import io.reactivex.Single
import org.fenvanix.api.communication.ApiService

class GetFenleFenUseCase(
        private val apiService: ApiService,
        private val singleUseCase: SingleUseCase<InfoViewData>,
        private val fenleFenToPartsConverter: FenleFenToPartsConverter
) {
    fun loadFenleFen(nutrientId: String): Single<InfoViewData> {
        // The request runs inside the ErrorMappingRequest wrapper's execute.
        return singleUseCase.execute {
            apiService.getFenleFen(nutrientId)
                    .map {
                        InfoViewData(it.name, fenleFenToPartsConverter.convert(it))
                    }
        }
    }
}
