package startup

import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

/**
 * Hands every error that RxJava can't deliver to a subscriber (one raised after its disposal, or a
 * missing onError) to the error handler.
 */
class RxSetup(private val errorHandler: Consumer<Throwable>) {

    fun start() {
        RxJavaPlugins.setErrorHandler(errorHandler)
    }
}
