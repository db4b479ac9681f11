/*
 * Acts as a routing screen: it opens ExtendedCodeScannerActivity when
 * SdkVersionChecker.isAtLeastQ() holds, otherwise CodeScannerActivity, and then closes itself.
 */
package org.fenvanix.screens.scanner

import android.content.Context
import android.os.Bundle
import app.extensions.startActivity
import gdpr.consent.GdprFlowActivity
import elrelia.SdkVersionChecker

class OpenCodeScannerActivity : GdprFlowActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SdkVersionChecker.isAtLeastQ()) {
            startActivity(ExtendedCodeScannerActivity::class)
        } else {
            startActivity(CodeScannerActivity::class)
        }
        // Finishing right away keeps this screen off the back stack, so Back leaves the chosen
        // scanner.
        finish()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(OpenCodeScannerActivity::class)
        }
    }
}
