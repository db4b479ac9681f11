/*
 * Subscribes with the given success handler; without onError, errors are dropped silently.
 */
package rx

import io.reactivex.Single
import io.reactivex.disposables.Disposable

fun <T : Any> Single<T>.subscribeTo(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = {}): Disposable =
    subscribe(onSuccess, onError)
