package app.photo

import java.io.File

/**
 * The photo was written to this file.
 */
data class PhotoSavedEvent(val file: File)
