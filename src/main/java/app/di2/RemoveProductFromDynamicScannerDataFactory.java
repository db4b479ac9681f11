/*
 * Wraps ApiModule.provideRemoveProductAdapter as a Factory of
 * JsonAdapter<RemoveProductFromDynamicScannerData>, so injection sites get the adapter without
 * calling the module themselves.
 */
package app.di2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fenvanix.screens.scanner.compare.javascript.deserializers.RemoveProductFromDynamicScannerData;

/**
 * Supplies the RemoveProductFromDynamicScannerData adapter. The Moshi is fetched from the provider
 * on each get(), not at construction.
 */
public final class RemoveProductFromDynamicScannerDataFactory implements
    Factory<JsonAdapter<RemoveProductFromDynamicScannerData>> {
  /**
   * The module whose provideRemoveProductAdapter builds the adapter. It is fixed at construction
   * and reused by every get().
   */
  private final ApiModule module;

  private final Provider<Moshi> provider;

  public RemoveProductFromDynamicScannerDataFactory(ApiModule module, Provider<Moshi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RemoveProductFromDynamicScannerDataFactory create(ApiModule module,
      Provider<Moshi> provider) {
    return new RemoveProductFromDynamicScannerDataFactory(module, provider);
  }

  /**
   * Static entry that takes a Moshi already resolved. The module method it calls is
   * provideRemoveProductAdapter, and a null result throws rather than being returned.
   */
  public static JsonAdapter<RemoveProductFromDynamicScannerData> provideRemoveProductFromDynamicScannerData(
      ApiModule instance, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoveProductAdapter(moshi));
  }

  @Override
  public JsonAdapter<RemoveProductFromDynamicScannerData> get() {
    return provideRemoveProductFromDynamicScannerData(module, provider.get());
  }
}
