/*
 * Declares an empty singleton object PhotoHelper with no members.
 */
package photocapture

object PhotoHelper
