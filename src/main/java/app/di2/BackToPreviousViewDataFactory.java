/*
 * Supplies the Moshi JsonAdapter for BackToPreviousViewData by handing a Moshi to
 * ApiModule.provideBackToPreviousViewAdapter. The Moshi is read from its provider inside get(),
 * not at construction. The factory caches nothing, so each get() asks the module for an adapter
 * again.
 */
package app.di2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fenvanix.screens.universal.javascript.deserializers.BackToPreviousViewData;

public final class BackToPreviousViewDataFactory implements Factory<JsonAdapter<BackToPreviousViewData>> {
  private final ApiModule module;

  private final Provider<Moshi> provider;

  public BackToPreviousViewDataFactory(ApiModule module, Provider<Moshi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BackToPreviousViewDataFactory create(ApiModule module,
      Provider<Moshi> provider) {
    return new BackToPreviousViewDataFactory(module, provider);
  }

  public static JsonAdapter<BackToPreviousViewData> provideBackToPreviousViewData(
      ApiModule instance, Moshi moshi) {
    // The module method called is provideBackToPreviousViewAdapter, and a null return from it
    // throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideBackToPreviousViewAdapter(moshi));
  }

  @Override
  public JsonAdapter<BackToPreviousViewData> get() {
    return provideBackToPreviousViewData(module, provider.get());
  }
}
