package channels

import kotlinx.coroutines.CoroutineScope

/**
 * Scope for the [produce][CoroutineScope.produce] coroutine.
 * [SendChannel] methods can be invoked directly in the scope.
 */
interface ProducerScope<in E> : CoroutineScope, SendChannel<E> {
    /**
     * A reference to the channel this coroutine [sends][send] elements to.
     */
    val channel: SendChannel<E>
}
