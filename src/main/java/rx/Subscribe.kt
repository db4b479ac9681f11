package rx

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins

/**
 * Runs the completable for its effect; an error goes to RxJava's error handler.
 */
fun subscribe(completable: Completable): Disposable = completable.subscribe({}, RxJavaPlugins::onError)
