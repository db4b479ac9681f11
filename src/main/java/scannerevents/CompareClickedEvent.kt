/*
 * Tracked on a compare tap; adds no parameters beyond those ScannerEvent supplies.
 */
package scannerevents

class CompareClickedEvent(mode: Mode) : ScannerEvent(mode) {
    override val name = "scanner_compare_clicked"
}
