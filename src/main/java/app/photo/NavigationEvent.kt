/*
 * Stateless marker value that emitNavigation sends through navigationEvents.
 */
package app.photo

object NavigationEvent
