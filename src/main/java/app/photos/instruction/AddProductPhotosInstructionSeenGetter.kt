/*
 * Read-only access to whether the photo instruction was already seen.
 */
package app.photos.instruction

interface AddProductPhotosInstructionSeenGetter {
    fun isInstructionSeen(): Boolean
}
