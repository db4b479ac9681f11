package productmodify

/**
 * Opens the photo instruction; carries no data.
 */
object InstructionEvent
