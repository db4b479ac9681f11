package app.rx

import android.annotation.SuppressLint
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

/**
 * Subscribes to a [Completable] ignoring both onComplete and onError.
 */
fun Completable.subscribeIgnoringErrors(): Disposable =
    this.subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer())

/**
 * Subscribes to a [Completable] ignoring both onComplete and onError.
 */
@SuppressLint("RxLeakedSubscription", "CheckResult")
fun Completable.subscribeQuietly() {
    // The Disposable is dropped, so this subscription cannot be cancelled and runs until the
    // Completable terminates.
    subscribeIgnoringErrors()
}
