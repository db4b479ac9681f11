// Part of the stand-in for the ad service's client library: fills the macros of a tracking URL,
// [timestamp] (the time in milliseconds, against caching) and [userId] (the ad user).
package common

import user.registration.UserIdStorage

class MacroHandler(private val userIdStorage: UserIdStorage) {

    fun replaceMacros(url: String) = url
        .replace("[timestamp]", System.currentTimeMillis().toString())
        .replace("[userId]", userIdStorage.getUserId().orEmpty())
}
