// Temporary, issue 11's branch only: a plain stand-in for a class that issues 7, 9 or 12 bring in.
// Delete stubs/main/h11scratch/ when those branches merge.
package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

class DeepLinkActivityStarter {
    fun start(context: Context, deeplink: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
    }
}
