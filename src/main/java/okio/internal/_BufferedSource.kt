/*
 * Selects the next matching option, returning its typed value or null.
 */
package okio.internal

import okio.BufferedSource
import okio.TypedOptions

internal fun <T : Any> BufferedSource.commonSelect(options: TypedOptions<T>): T? {
  val index = select(options.options)
  if (index == -1) return null
  return options[index]
}
