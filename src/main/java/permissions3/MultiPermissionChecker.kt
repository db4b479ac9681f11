/*
 * Reports whether every listed permission is granted; checking stops at the first denial, and an
 * empty list yields true.
 */
package permissions3

class MultiPermissionChecker(
    private val singlePermissionChecker: SinglePermissionChecker
) {
    fun hasAllPermissions(permissions: List<String>) =
        permissions.all { singlePermissionChecker.isPermissionGranted(it) }
}
