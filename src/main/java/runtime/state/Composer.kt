/*
 * Declares the operations for walking groups, recording used values and side effects, and
 * applying, scheduling or discarding changes; it also extends Applier.
 */
package runtime.state

interface Composer : Applier {
  fun recordUsed(value: Any)

  fun recordSideEffect(effect: SideEffect)

  fun hasInvalidations(compositionLocalMap: Set<Any>): Boolean

  fun startGroup()

  /**
   * Returns whatever block returns.
   */
  fun <R> withKey(other: Composer, key: Int, block: () -> R): R

  fun applyRemovals(list: Set<Any>)

  fun skipGroup()

  fun isInserting(): Boolean

  fun setContent(function: (Composable, Int) -> Unit)

  fun applyChanges(changes: List<Pair<Change, Change>>)

  fun scheduleBlock(function: () -> Unit)

  fun updateValue(value: Any?)

  fun startRoot()

  fun endRoot()

  fun isComposing(): Boolean

  fun discardChanges()
}
