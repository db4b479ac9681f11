/*
 * Saves and reads back the user id; reading may give null.
 */
package user.registration

interface UserIdStorage {
    fun saveUserId(userId: String)
    fun getUserId(): String?
}
