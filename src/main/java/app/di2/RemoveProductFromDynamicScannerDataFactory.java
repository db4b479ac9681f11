package app.di2;

import E8.h_2;
import E8.u_2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fenvanix.screens.scanner.compare.javascript.deserializers.RemoveProductFromDynamicScannerData;

/**
 * Supplies the RemoveProductFromDynamicScannerData adapter. The u_2 is fetched from the provider
 * on each get(), not at construction.
 */
public final class RemoveProductFromDynamicScannerDataFactory implements
    Factory<h_2<RemoveProductFromDynamicScannerData>> {
  private final ApiModule module;

  private final Provider<u_2> provider;

  public RemoveProductFromDynamicScannerDataFactory(ApiModule module, Provider<u_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RemoveProductFromDynamicScannerDataFactory create(ApiModule module,
      Provider<u_2> provider) {
    return new RemoveProductFromDynamicScannerDataFactory(module, provider);
  }

  public static h_2<RemoveProductFromDynamicScannerData> provideRemoveProductFromDynamicScannerData(
      ApiModule instance, u_2 moshi) {
    // The module method used is provideRemoveProductAdapter. A null result throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoveProductAdapter(moshi));
  }

  @Override
  public h_2<RemoveProductFromDynamicScannerData> get() {
    return provideRemoveProductFromDynamicScannerData(module, provider.get());
  }
}
