/*
 * Declares an empty singleton object with no members or state.
 */
package I9

object N_2
