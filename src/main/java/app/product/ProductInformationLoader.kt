/*
 * Completes the information for a product that is already loaded. Alternatives, MiriZo data and
 * occurrences are requested by the product's code, and each falls back to an empty value on error.
 * The three results are zipped into one ProductInformation inside the error-mapping use case.
 */
package app.product

import io.reactivex.Single
import org.fenvanix.api.model.Occurrences
import org.fenvanix.screens.product.ProductInformation
import org.fenvanix.screens.product.data.ProductWithUserFlags
import org.fenvanix.screens.product.repository.ProductMiriZoData
import api.request.ErrorMappingRequest as SingleUseCase

class ProductInformationLoader(
  private val alternativesUseCase: ProductAlternativesUseCase,
  private val miriZoProvider: ProductMiriZoRepository,
  private val occurrencesProvider: ProductOccurrencesRepository,
  private val singleUseCase: SingleUseCase<ProductInformation>
) {
  fun loadProductInformation(productWithUserFlags: ProductWithUserFlags): Single<ProductInformation> {
    val productCode = productWithUserFlags.code

    return singleUseCase.execute {
      // The fallbacks stop one failing source from failing the zip: alternatives become an empty
      // list, MiriZo data has no items and a false more-flag, and occurrences count zero.
      val alternativesSingle = alternativesUseCase.loadProductAlternatives(productCode).onErrorResumeNext(Single.just(emptyList()))
      val miriZoSingle = miriZoProvider.getMiriZo(productCode).onErrorResumeNext(Single.just(ProductMiriZoData(hasMoreFlag = false, list = emptyList())))
      val occurrencesSingle = occurrencesProvider.getOccurrences(productCode).onErrorResumeNext(Single.just(Occurrences(
        numberOfUnrolled = 0,
        productInShopOccurrences = emptyList()
      )))

      // The zip emits once all three sources have emitted a value.
      Single.zip(alternativesSingle, miriZoSingle, occurrencesSingle) { alternativeProducts, miriZo, occurrences ->
        ProductInformation(
          productWithUserFlags = productWithUserFlags,
          alternatives = alternativeProducts,
          miriZo = miriZo,
          occurrences = occurrences
        )
      }
    }
  }
}
