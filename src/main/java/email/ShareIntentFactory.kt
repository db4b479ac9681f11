/*
 * Creates a plain-text share chooser. The message is the shareMessage string formatted with the
 * share URL resource as its argument.
 */
package email

import android.content.Intent
import android.content.res.Resources
import app.resources2.StringIds

class ShareIntentFactory {
    
    fun createShareChooser(resources: Resources): Intent {
        val url: String = resources.getString(StringIds.shareUrl)
        val shareText = resources.getString(StringIds.shareMessage, url)

        return Intent.createChooser(buildShareIntent(shareText), resources.getText(StringIds.shareChooserTitle))
    }
    
    private fun buildShareIntent(shareText: String): Intent {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        // The text/plain type lets any app that accepts plain-text sends appear in the chooser.
        sendIntent.type = "text/plain"
        return sendIntent
    }
}
