/*
 * Builds an ApiErrorChecker from an ApiResponseErrorDeserializer. The deserializer Provider is
 * read only inside get, and newInstance calls the constructor directly, so every get returns a new
 * checker. ItemFactory and ApiServiceFactory both take ApiErrorChecker Providers as input.
 */
package app.auth;

import api.errors.ApiResponseErrorDeserializer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModelFactory implements Factory<ApiErrorChecker> {
  private final Provider<ApiResponseErrorDeserializer> provider;

  public ModelFactory(Provider<ApiResponseErrorDeserializer> provider) {
    this.provider = provider;
  }

  public static ModelFactory create(Provider<ApiResponseErrorDeserializer> provider) {
    return new ModelFactory(provider);
  }

  public static app.auth.ApiErrorChecker newInstance(ApiResponseErrorDeserializer apiResponseErrorDeserializer) {
    return new app.auth.ApiErrorChecker(apiResponseErrorDeserializer);
  }

  @Override
  public ApiErrorChecker get() {
    return newInstance(provider.get());
  }
}
