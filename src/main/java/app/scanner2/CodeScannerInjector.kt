/*
 * Gives one inject overload per scanner activity type, the base one and the extended one.
 */
package app.scanner2

import org.fenvanix.screens.scanner.CodeScannerActivity
import org.fenvanix.screens.scanner.ExtendedCodeScannerActivity

interface CodeScannerInjector {
    fun inject(scannerActivity: CodeScannerActivity)

    fun inject(scannerActivity: ExtendedCodeScannerActivity)
}
