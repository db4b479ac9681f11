/*
 * Payload-free signal, sent after a permission result, that closes the dialog.
 */
package app.locationpermission

object DismissDialogEvent
