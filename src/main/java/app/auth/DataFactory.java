/*
 * Wraps a ProductDetailsState in a new DetailsWrapper. get resolves the state from its Provider at
 * call time and newInstance calls the constructor, so every get returns a distinct wrapper.
 */
package app.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataFactory implements Factory<DetailsWrapper> {
  private final Provider<ProductDetailsState> provider;

  public DataFactory(Provider<ProductDetailsState> provider) {
    this.provider = provider;
  }

  public static DataFactory create(Provider<ProductDetailsState> provider) {
    return new DataFactory(provider);
  }

  public static app.auth.DetailsWrapper newInstance(ProductDetailsState productDetailsState) {
    return new app.auth.DetailsWrapper(productDetailsState);
  }

  @Override
  public DetailsWrapper get() {
    return newInstance(provider.get());
  }
}
