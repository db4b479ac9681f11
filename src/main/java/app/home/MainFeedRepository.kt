/*
 * Loads the main screen sections as a Single by passing the API feed call as a lambda to the
 * injected ErrorMappingRequest's execute.
 */
package app.home

import api.request.ErrorMappingRequest
import io.reactivex.Single
import org.fenvanix.api.communication.ApiService
import org.fenvanix.api.model.MainScreenApiSection

class MainFeedRepository(
    private val apiService: ApiService,
    private val singleUseCase: ErrorMappingRequest<List<MainScreenApiSection>>,
) {
    fun fetchMainScreenSections(): Single<List<MainScreenApiSection>> {
        return singleUseCase.execute { apiService.getMainScreenFeed() }
    }
}
