/*
 * Hands MainScreenDialogProvider's lookup as a lambda to SingleRequest.execute, which decides when
 * that lookup runs and returns the choice as a Maybe.
 */
package app.main

import api.request.SingleRequest
import io.reactivex.Maybe

class MainScreenDialogMaybeProvider(
    private val maybeUseCase: SingleRequest<MainScreenDialogType>,
    private val mainScreenDialogProvider: MainScreenDialogProvider
) {

    fun getDialog(): Maybe<MainScreenDialogType> {
        return maybeUseCase.execute {
            mainScreenDialogProvider.getDialog()
        }
    }

}
