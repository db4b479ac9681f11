/*
 * Closed set of permission-request origins; each name becomes an event's source parameter.
 */
package app.camera

sealed class PermissionSource(val name: String) {

    data object ScannerSource : PermissionSource(name = "scanner")

    data object ReportProduct : PermissionSource(name = "report_product")
}
