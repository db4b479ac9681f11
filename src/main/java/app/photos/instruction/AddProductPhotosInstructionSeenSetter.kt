package app.photos.instruction

/**
 * Write side only; reading whether it was seen goes through the getter.
 */
interface AddProductPhotosInstructionSeenSetter {
    fun markSeen()
}
