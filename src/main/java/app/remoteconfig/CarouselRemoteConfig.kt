/*
 * Declares the carousel timing values and the product sections order.
 */
package app.remoteconfig

import org.fenvanix.screens.product.data.ProductSectionsOrder

interface CarouselRemoteConfig {
    val carouselRotationTime: Long
    val carouselContinueRotationTime: Long
    val productSectionsOrder: ProductSectionsOrder
}
