/*
 * Supplies the Moshi JsonAdapter for NotchParamsData through ApiModule.provideNotchParamsAdapter.
 * The Moshi is taken from its provider only when get() runs, and no adapter is held between calls.
 */
package app.di2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fenvanix.screens.universal.javascript.deserializers.NotchParamsData;

public final class NotchParamsDataFactory implements Factory<JsonAdapter<NotchParamsData>> {
  private final ApiModule module;

  private final Provider<Moshi> provider;

  public NotchParamsDataFactory(ApiModule module, Provider<Moshi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NotchParamsDataFactory create(ApiModule module, Provider<Moshi> provider) {
    return new NotchParamsDataFactory(module, provider);
  }

  public static JsonAdapter<NotchParamsData> provideNotchParamsData(ApiModule instance,
      Moshi moshi) {
    // Shared by get() and direct callers. If the module returns null, checkNotNullFromProvides
    // throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideNotchParamsAdapter(moshi));
  }

  @Override
  public JsonAdapter<NotchParamsData> get() {
    return provideNotchParamsData(module, provider.get());
  }
}
