package app.user.provider

/**
 * The id of the user at the ad server, once one was created; null before.
 */
interface AdUserIdProvider {

    val userId: String?

    fun getAdUserId(): String? = userId
}
