/*
 * Loads the product with its user flags, plus its alternatives, MiriZo data and occurrences, for
 * one code and source. All four are zipped into a ProductInformation inside the error-mapping use
 * case.
 */
package app.product

import io.reactivex.Single
import org.fenvanix.api.model.Occurrences
import org.fenvanix.api.model.ProductSource
import org.fenvanix.screens.product.ProductInformation
import org.fenvanix.screens.product.repository.ProductMiriZoData
import api.request.ErrorMappingRequest as SingleUseCase

class ProductScreenRepository(
  private val alternativesUseCase: ProductAlternativesUseCase,
  private val miriZoProvider: ProductMiriZoRepository,
  private val productDetailsProvider: ProductWithFlagsRepository,
  private val occurrencesProvider: ProductOccurrencesRepository,
  private val singleUseCase: SingleUseCase<ProductInformation>
) {

  fun loadProductInformation(productCode: String, productSource: ProductSource): Single<ProductInformation> {
    return singleUseCase.execute {
      // This source has no fallback, unlike the other three, so an error while loading the product
      // fails the whole result.
      val productWithFlagsSingle = productDetailsProvider.getProductWithFlags(productCode, productSource)
      // The secondary sources fall back to empty values on error: no alternatives, no MiriZo items
      // with hasMoreFlag false, and zero unrolled with no shop occurrences.
      val alternativesSingle = alternativesUseCase.loadProductAlternatives(productCode).onErrorResumeNext(Single.just(emptyList()))
      val miriZoSingle = miriZoProvider.getMiriZo(productCode).onErrorResumeNext(Single.just(ProductMiriZoData(hasMoreFlag = false, list = emptyList())))
      val occurrencesSingle = occurrencesProvider.getOccurrences(productCode).onErrorResumeNext(Single.just(Occurrences(
        numberOfUnrolled = 0,
        productInShopOccurrences = emptyList()
      )))

      // The zip emits only after all four sources have emitted, and their order here fixes the
      // order of the lambda's parameters.
      Single.zip(
        productWithFlagsSingle,
        alternativesSingle,
        miriZoSingle,
        occurrencesSingle
      ) { productWithUserFlags, alternativeProducts, miriZo, occurrences ->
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
