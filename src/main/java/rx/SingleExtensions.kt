package rx

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Hands a success to [onSuccess]; an error is dropped, so the caller keeps its current state.
 */
fun <T> subscribeOnSuccess(single: Single<T>, onSuccess: (T) -> Unit): Disposable = single.subscribe(onSuccess, {})

@JvmName("subscribeSingleOnSuccess")
fun <T> Single<T>.subscribeOnSuccess(onSuccess: (T) -> Unit): Disposable = subscribeOnSuccess(this, onSuccess)
