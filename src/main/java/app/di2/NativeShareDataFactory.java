package app.di2;

import E8.h_2;
import E8.u_2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fenvanix.screens.universal.javascript.deserializers.NativeShareData;

/**
 * Supplies the NativeShareData adapter, built from whatever u_2 the provider yields at call time.
 */
public final class NativeShareDataFactory implements Factory<h_2<NativeShareData>> {
  private final ApiModule module;

  private final Provider<u_2> provider;

  public NativeShareDataFactory(ApiModule module, Provider<u_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NativeShareDataFactory create(ApiModule module, Provider<u_2> provider) {
    return new NativeShareDataFactory(module, provider);
  }

  public static h_2<NativeShareData> provideNativeShareData(ApiModule instance,
      u_2 moshi) {
    // A null from provideNativeShareAdapter fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeShareAdapter(moshi));
  }

  @Override
  public h_2<NativeShareData> get() {
    return provideNativeShareData(module, provider.get());
  }
}
