package app.di2;

import E8.h_2;
import E8.u_2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fenvanix.screens.universal.javascript.deserializers.NotchParamsData;

/**
 * Supplies the NotchParamsData adapter. It holds only the module and provider, so nothing is
 * cached between calls.
 */
public final class NotchParamsDataFactory implements Factory<h_2<NotchParamsData>> {
  private final ApiModule module;

  private final Provider<u_2> provider;

  public NotchParamsDataFactory(ApiModule module, Provider<u_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NotchParamsDataFactory create(ApiModule module, Provider<u_2> provider) {
    return new NotchParamsDataFactory(module, provider);
  }

  public static h_2<NotchParamsData> provideNotchParamsData(ApiModule instance,
      u_2 moshi) {
    // Rejects a null adapter from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotchParamsAdapter(moshi));
  }

  @Override
  public h_2<NotchParamsData> get() {
    return provideNotchParamsData(module, provider.get());
  }
}
