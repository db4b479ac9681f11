/*
 * Starts the clear-all-user-data Completable by subscribing to it; execute returns nothing.
 */
package app.userdata

import app.rx.subscribeQuietly

class ClearAllUserDataAction(
    private val clearAllUserDataUseCase: ClearAllUserDataUseCase
) {

    fun execute() {
        clearAllUserDataUseCase.clearAllUserData().subscribeQuietly()
    }
}
