package rx

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/**
 * Runs the work without anyone waiting for it; its result and any error are dropped.
 */
fun Completable.subscribeAndForget(): Disposable = subscribe({}, {})
