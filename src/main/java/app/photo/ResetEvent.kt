/*
 * Stateless marker value that emitReset sends through resetEvents.
 */
package app.photo

object ResetEvent
