/*
 * Plain value holder for a score, its maximum, a label and a color int.
 */
package app.home

data class Score(
    val value: Int,
    val max: Int,
    val label: String,
    val color: Int,
)
