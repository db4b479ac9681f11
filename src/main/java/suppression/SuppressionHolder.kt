/*
 * Process-wide suppressor: an AddSuppressedStrategy exposed as SuppressionHelper through a static
 * field.
 */
package suppression

import app.exceptions.AddSuppressedStrategy

@JvmField
internal val suppressor: SuppressionHelper = AddSuppressedStrategy()
