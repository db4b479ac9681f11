/*
 * Wraps ApiModule.provideNativeShareAdapter, which turns a Moshi into a JsonAdapter for
 * NativeShareData, as a Factory. It keeps no state beyond the module and the Moshi provider.
 */
package app.di2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fenvanix.screens.universal.javascript.deserializers.NativeShareData;

/**
 * Supplies the NativeShareData adapter, built from whatever Moshi the provider yields at call time.
 */
public final class NativeShareDataFactory implements Factory<JsonAdapter<NativeShareData>> {
  private final ApiModule module;

  private final Provider<Moshi> provider;

  public NativeShareDataFactory(ApiModule module, Provider<Moshi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NativeShareDataFactory create(ApiModule module, Provider<Moshi> provider) {
    return new NativeShareDataFactory(module, provider);
  }

  /**
   * The null check makes a null adapter from the module fail with an exception here, instead of
   * surfacing later when the adapter is used.
   */
  public static JsonAdapter<NativeShareData> provideNativeShareData(ApiModule instance,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeShareAdapter(moshi));
  }

  @Override
  public JsonAdapter<NativeShareData> get() {
    return provideNativeShareData(module, provider.get());
  }
}
