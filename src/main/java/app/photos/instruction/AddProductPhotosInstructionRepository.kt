/*
 * Reads and writes the instruction's seen flag through the preference fields.
 */
package app.photos.instruction

class AddProductPhotosInstructionRepository(
    private val fields: AddProductPhotosInstructionFields
) : AddProductPhotosInstructionSeenGetter, AddProductPhotosInstructionSeenSetter {

    override fun markSeen() {
        fields.seenFlag.set(true)
    }

    /**
     * Returns false until `markSeen` has been called at least once.
     */
    override fun isInstructionSeen(): Boolean = fields.seenFlag.get(false)
}
