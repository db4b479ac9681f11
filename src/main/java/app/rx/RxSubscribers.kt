package app.rx

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Subscribes for a [Completable].
 */
fun Completable.subscribeCompletable(
    onComplete: () -> Unit
): Disposable =
    subscribeBy(
        onError = NoOpCompletableErrorHandler,
        onComplete = onComplete
    )


/**
 * Subscribes for a [Maybe].
 */
fun <T : Any> Maybe<T>.subscribeMaybe(
    onSuccess: (T) -> Unit
): Disposable =
    subscribeBy(
        onError = NoOpMaybeErrorHandler,
        onSuccess = onSuccess
    )

/**
 * Subscribes for a [Single].
 */
fun <T : Any> Single<T>.subscribeSingle(
    onSuccess: (T) -> Unit
): Disposable =
    subscribeBy(onError = NoOpSingleErrorHandler, onSuccess = onSuccess)
