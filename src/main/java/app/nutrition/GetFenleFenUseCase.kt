package app.nutrition

import api.request.SingleUseCase
import io.reactivex.t_2
import org.fenvanix.api.communication.ApiService

class GetFenleFenUseCase(
        private val apiService: ApiService,
        private val singleUseCase: SingleUseCase<InfoViewData>,
        private val fenleFenToPartsConverter: FenleFenToPartsConverter
) {
    /**
     * Each call issues a fresh request for this nutrient id.
     */
    fun loadFenleFen(nutrientId: String): t_2<InfoViewData> {
        return singleUseCase.execute {
            apiService.getFenleFen(nutrientId)
                    .l {
                        // Title comes from the response name; parts come from the converter.
                        InfoViewData(it.name, fenleFenToPartsConverter.convert(it))
                    }
        }
    }
}
