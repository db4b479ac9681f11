package app.semaphore

import Y9.C_2
import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * Each segment holds SEMAPHORE_SEGMENT_SIZE slots, and n() reports the same constant as the
 * segment's capacity.
 */
internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : C_2<SemaphoreSegment>(id, prev, pointers) {
    override fun n(): Int = SEMAPHORE_SEGMENT_SIZE
    val slots: AtomicReferenceArray<Any?> = AtomicReferenceArray(SEMAPHORE_SEGMENT_SIZE)
    override fun o(index: Int, cause: Throwable?, context: y9.g_2) {
        // Replace the slot's content with the EMPTY marker, then notify the base segment
        this.slots[index] = EMPTY
        p()
    }

    override fun toString(): String = "SemaphoreSegment[id=$p, hashCode=${hashCode()}]"
}
