/*
 * Maps each element into a HashSet, so duplicate results collapse, e.g. [1, 2, 3] with { it % 2 }
 * gives {1, 0}.
 */
package app.extensions

fun <T, R> Collection<T>.mapToSet(transform: (T) -> R): Set<R> {
    val set = HashSet<R>()

    this.forEach {
        set += transform(it)
    }

    return set
}
