package text.inline

import e1.w_2
import runtime.state.m_2

/**
 * Style and content start as null, and only this class can assign them.
 */
class InlineContentHolder {
    var style: w_2? = null
        private set
    var content: ((String, m_2, Int) -> Unit)? = null
        private set
}
