package app.userdata

import app.rx.CompletableRunner

class ClearAllUserDataAction(
    private val clearAllUserDataUseCase: ClearAllUserDataUseCase
) {

    fun execute() {
        // Nothing is returned, so callers cannot observe completion or failure.
        CompletableRunner
            .run(clearAllUserDataUseCase.clearAllUserData())
    }
}
