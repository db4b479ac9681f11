/*
 * Reads the product sections order from the carousel remote config once, at construction.
 */
package product.details

import app.remoteconfig.CarouselRemoteConfig
import org.fenvanix.screens.product.data.ProductSectionsOrder

class ProductSectionsOrderProvider(
    featureFlags: CarouselRemoteConfig
) {

    val sectionsOrder: ProductSectionsOrder = featureFlags.productSectionsOrder
}
