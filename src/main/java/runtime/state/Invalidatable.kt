/*
 * Contract with one method, invalidate, which takes no arguments and returns nothing.
 */
package runtime.state

interface Invalidatable {
  fun invalidate()
}
