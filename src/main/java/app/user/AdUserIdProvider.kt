/*
 * Obtains an ad user id by delegating to the ad server user creation call.
 */
package app.user

import app.adserver.api.UserCreator
import io.reactivex.Single
import pl.brilevio.adserver.adservercommunication.communication.data.UserId

class AdUserIdProvider(
    private val adRepository: UserCreator
) {

    fun getUserId(): Single<UserId> = adRepository.createUser()
}
