/*
 * Exposes ApiModule.provideMoshi as a Factory. Each get() calls the module again, so whether one
 * Moshi is shared depends on the module method. A null result throws.
 */
package app.di2;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Moshi returned by provideMoshi and takes no other inputs.
 */
public final class SerializerFactory implements Factory<Moshi> {
  private final ApiModule module;

  public SerializerFactory(ApiModule module) {
    this.module = module;
  }

  public static SerializerFactory create(ApiModule module) {
    return new SerializerFactory(module);
  }

  public static Moshi provideSerializer(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }

  @Override
  public Moshi get() {
    return provideSerializer(module);
  }
}
