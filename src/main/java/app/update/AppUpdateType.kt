/*
 * A closed set of update types with integer values: Flexible is 0 and Immediate is 1.
 */
package app.update

sealed class AppUpdateType(
	val value: Int,
) {
	object Flexible : AppUpdateType(0)
	object Immediate : AppUpdateType(1)
}
