/*
 * Assigns injected dependencies straight into fields of a ProductRatingDialogFragment; the two
 * setters write separate fields, so their order does not matter.
 */
package app.rating3;

import deeplink.DeepLinkActivityStarter;

public final class RatingInjector {
  /**
   * Despite its name, this stores the DeepLinkActivityStarter, not a product.
   */
  public static void setProduct(ProductRatingDialogFragment instance,
      DeepLinkActivityStarter deepLinkActivityStarter) {
    instance.deepLinkActivityStarter = deepLinkActivityStarter;
  }

  public static void setRateFactory(ProductRatingDialogFragment instance,
      ProductRatingViewModel.ProductRatingViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
