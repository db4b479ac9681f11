/*
 * Max-heap of ints stored in a list, with the largest value at index 0. add skips a value already
 * at the root or in the last slot, and poll removes every copy of the maximum before returning it
 * once.
 */
package runtime.state

internal class IntPriorityQueue(private val heap: MutableList<Int> = mutableListOf()) {
    fun isNotEmpty() = heap.isNotEmpty()

    /**
     * Throws NoSuchElementException when empty, where poll fails through error().
     */
    fun peek() = heap.first()

    fun poll(): Int {
        if (heap.isEmpty()) error("Set is empty")
        val result = heap[0]
        // Copies of the maximum rise to the root, so this loop drains them: [5,5,3] becomes [5,3]
        // and then [3], and 5 is returned.
        while (isNotEmpty() && heap[0] == result) {
            val lastItem = heap.removeAt(heap.lastIndex)
            if (heap.isNotEmpty()) {
                var index = 0
                heap[index] = lastItem
                val size = heap.size
                // Only indices below half have a child: size 5 gives half 2, so indices 0 and 1
                // are sifted.
                val half = size ushr 1
                // invariant [0, heap.lastIndex] parent >= child
                while (index < half) {
                    val current = heap[index]
                    // at least one child must exist
                    val leftChildIndex = (index + 1) shl 1
                    val leftChild = heap[leftChildIndex - 1]
                    if (leftChildIndex < size) {
                        val rightChild = heap[leftChildIndex]
                        if (rightChild > leftChild) {
                            if (rightChild <= current) break
                            // swap with right child
                            heap[index] = rightChild
                            heap[leftChildIndex] = current
                            index = leftChildIndex
                            continue
                        }
                    }
                    if (leftChild <= current) break
                    heap[index] = leftChild
                    heap[leftChildIndex - 1] = current
                    index = leftChildIndex - 1
                }
            }
        }
        return result
    }

    fun add(element: Int) {
        if (heap.isNotEmpty()) {
            // the value is already at the root or at the end
            if (heap[0] == element) return
            if (heap[heap.size - 1] == element) return
        }

        var pos = heap.size
        heap.add(element)

        // sift up: invariant parent >= child
        while (pos > 0) {
            // Parent of pos: positions 3 and 4 map to 1, and positions 1 and 2 map to 0.
            val parentIndex = ((pos + 1) ushr 1) - 1
            val parent = heap[parentIndex]
            if (element > parent) {
                // swap with parent
                heap[pos] = parent
                pos = parentIndex
            } else {
                break
            }
        }
        heap[pos] = element
    }
}
