/*
 * Turns a deep link path into a DeepLinkState on result: a null path yields Ignored, and any other
 * path is parsed and wrapped as OpenEncourageScreen.
 */
package org.fenvanix.screens.product.encourage.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.events.SingleLiveEvent
import javax.inject.Inject
import app.productmodify.ProductModifyUrlParser

class DeepLinkViewModel @Inject constructor(
    private val deeplinkParser: ProductModifyUrlParser
) : ViewModel() {

    private val _result = SingleLiveEvent<DeepLinkState>()
    val result: LiveData<DeepLinkState> = _result

    fun handlePath(deepLinkPath: String?) {
        when (deepLinkPath) {
            null -> _result.value = DeepLinkState.Ignored
            else -> _result.value = DeepLinkState.OpenEncourageScreen(deeplinkParser.parseUrl(deepLinkPath))
        }
    }
}
