/*
 * Adapts RateProductFactory to the ProductRatingViewModelAssistedFactory interface, so callers can
 * create a view model from just a ProductToRate. create forwards to get(product), which resolves
 * the other dependencies.
 */
package app.rating3;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;
import org.fenvanix.screens.product.data.ProductToRate;

public final class RateProductFactoryImpl implements ProductRatingViewModel.ProductRatingViewModelAssistedFactory {
  private final RateProductFactory rateProductFactory;

  /**
   * Package-private, so code outside the package obtains the adapter through of.
   */
  RateProductFactoryImpl(RateProductFactory rateProductFactory) {
    this.rateProductFactory = rateProductFactory;
  }

  /**
   * Wraps one new adapter with InstanceFactory.create and returns it as a Provider.
   */
  public static Provider<ProductRatingViewModel.ProductRatingViewModelAssistedFactory> of(
      RateProductFactory rateProductFactory) {
    return InstanceFactory.create(new RateProductFactoryImpl(rateProductFactory));
  }

  @Override
  public ProductRatingViewModel create(ProductToRate product) {
    return rateProductFactory.get(product);
  }
}
