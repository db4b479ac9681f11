/*
 * Sealed interface without members; direct implementations must sit in this module and package.
 */
package runtime.state

sealed interface ValueProvider<T>
