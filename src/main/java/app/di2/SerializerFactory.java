package app.di2;

import E8.u_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the u_2 returned by provideMoshi and takes no other inputs.
 */
public final class SerializerFactory implements Factory<u_2> {
  private final ApiModule module;

  public SerializerFactory(ApiModule module) {
    this.module = module;
  }

  public static SerializerFactory create(ApiModule module) {
    return new SerializerFactory(module);
  }

  public static u_2 provideSerializer(ApiModule instance) {
    // A null result fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }

  @Override
  public u_2 get() {
    return provideSerializer(module);
  }
}
