/*
 * Read-only NPS state. NpsEnoughTimeEvaluator treats a null lastShownTimestamp as enough time
 * passed.
 */
package nps2

interface NpsStateProvider {
    val isSubmitted: Boolean
    val dismissCount: Int
    val lastShownTimestamp: Long?
}
