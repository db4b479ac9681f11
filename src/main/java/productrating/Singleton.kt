/*
 * Declares an empty object with no members or behaviour.
 */
package productrating

object Singleton
