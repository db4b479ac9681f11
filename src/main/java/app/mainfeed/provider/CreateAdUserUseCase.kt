package app.mainfeed.provider

import api.request.MaybeRequest
import app.user.AdUserIdProvider
import category.AdIdentifier

/**
 * Creates a user at the ad server and waits for it, so it must not run on the main thread.
 */
class CreateAdUserUseCase internal constructor(
    private val adUserIdProvider: AdUserIdProvider,
    private val request: MaybeRequest<AdIdentifier>,
) {

    /** The result is null when the ad server gave no user. */
    fun execute() = Outcome(
        runCatching { request.execute { adUserIdProvider.getUserId().map { AdIdentifier(it.userId) } }.blockingGet() }
            .getOrNull()
    )

    class Outcome(val result: AdIdentifier?)
}
