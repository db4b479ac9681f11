/*
 * Throws IllegalArgumentException unless both counts are positive and minLines ≤ maxLines; for
 * example, (2, 1) fails.
 */
package text.inline

object LineLimits {
    fun validateLines(minLines: Int, maxLines: Int) {
        require(minLines > 0 && maxLines > 0) { "both minLines $minLines and maxLines $maxLines must be greater than zero" }
        require(minLines <= maxLines) { "minLines $minLines must be less than or equal to maxLines $maxLines" }
    }
}
