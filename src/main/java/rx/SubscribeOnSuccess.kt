package rx

import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins

/**
 * Hands a value to onSuccess; an empty Maybe does nothing and an error goes to RxJava's error
 * handler.
 */
fun <T> Maybe<T>.subscribeOnSuccess(onSuccess: (T) -> Unit): Disposable = subscribe(onSuccess, RxJavaPlugins::onError)
