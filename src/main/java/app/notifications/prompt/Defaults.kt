/*
 * Payload-free singleton sent as the value of navigation events.
 */
package app.notifications.prompt

object Defaults
