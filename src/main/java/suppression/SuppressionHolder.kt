package suppression

import suppressionimpl.JvmSuppressionHelper

/**
 * One shared helper instance that callers reach through suppressor.
 */
@JvmField
internal val suppressor: SuppressionHelper = JvmSuppressionHelper()
