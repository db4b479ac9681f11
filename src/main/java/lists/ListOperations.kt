package lists

object ListOperations {

    /**
     * Elements of both lists, first list first, each element once.
     */
    fun <T> union(first: List<T>, second: List<T>): List<T> = (first + second).distinct()
}
