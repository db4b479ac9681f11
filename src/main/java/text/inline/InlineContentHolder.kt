/*
 * Pairs a Placeholder with a content lambda; resolveInlineContent copies both onto one text range.
 */
package text.inline

import androidx.compose.ui.text.Placeholder
import androidx.compose.runtime.Composer

class InlineContentHolder {
    var style: Placeholder? = null
        private set
    var content: ((String, Composer, Int) -> Unit)? = null
        private set
}
