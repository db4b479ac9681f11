package main

/**
 * Carries no data: the session has no user token yet.
 */
object LoginEvent
