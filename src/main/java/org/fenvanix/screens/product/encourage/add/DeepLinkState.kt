/*
 * A handled deep link either opens nothing or carries the parsed link to open.
 */
package org.fenvanix.screens.product.encourage.add

import productmodify.DeepLinkInfo

sealed class DeepLinkState {

    object Ignored : DeepLinkState()
    data class OpenEncourageScreen(val deepLinkInfo: DeepLinkInfo) : DeepLinkState()
}
