/*
 * Requests a new user from AdService and returns its UserId Single unchanged.
 */
package app.adserver.api

import io.reactivex.Single
import pl.brilevio.adserver.adservercommunication.communication.data.UserId
import pl.brilevio.adserver.adservercommunication.communication.service.AdService

class UserCreator(private val adService: AdService) {
    fun createUser(): Single<UserId> = adService.createUser()
}
