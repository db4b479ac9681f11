package app.mainfeed

/** A sentinel class to communicate an event was posted to a LiveData. */
object Sentinel
