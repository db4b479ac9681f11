package app.user

/**
 * The user id of an installation that registered before JWT; such a legacy user is migrated
 * instead of registered anew.
 */
interface UserIdProvider {
    val userId: String?
    val isLegacyUser: Boolean
}
