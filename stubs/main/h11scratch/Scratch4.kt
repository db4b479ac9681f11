// Temporary, issue 11's branch only: a plain stand-in for a class that issues 7, 9 or 12 bring in.
// Delete stubs/main/h11scratch/ when those branches merge.
package org.fenvanix.screens.webview

import android.content.Context
import android.content.Intent

class WebViewActivity : android.app.Activity() {
    companion object {
        fun start(context: Context, url: String, useSpecificPackages: Boolean = false, title: String? = null) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("bundle_url", url))
        }
    }
}
