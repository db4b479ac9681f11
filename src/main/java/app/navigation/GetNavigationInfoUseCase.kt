/*
 * Wraps the API call for navigation info in a Result, so network or parsing errors reach callers
 * as values instead of exceptions.
 */
package app.navigation

import org.fenvanix.api.communication.ApiService
import org.fenvanix.api.model.NavigationInfo
import java.util.concurrent.CancellationException

class GetNavigationInfoUseCase(private val apiService: ApiService) {

    suspend fun getNavigationInfo(): Result<NavigationInfo> = try {
        val navigationInfo = apiService.getNavigationInfo()
        Result.success(navigationInfo)
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Result.failure(ex)
    }
}
