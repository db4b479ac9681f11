package app.photo

/**
 * A photo could not be cropped or saved.
 */
object ErrorEvent
