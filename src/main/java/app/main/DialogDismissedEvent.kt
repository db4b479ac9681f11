/*
 * Payload-free marker the view model posts when a dialog is dismissed.
 */
package app.main

object DialogDismissedEvent
