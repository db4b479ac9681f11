package app.di2;

import E8.h_2;
import E8.u_2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fenvanix.screens.universal.javascript.deserializers.BackToPreviousViewData;

/**
 * Supplies the BackToPreviousViewData adapter. It keeps no instance, so every get() asks the
 * module again.
 */
public final class BackToPreviousViewDataFactory implements Factory<h_2<BackToPreviousViewData>> {
  private final ApiModule module;

  private final Provider<u_2> provider;

  public BackToPreviousViewDataFactory(ApiModule module, Provider<u_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BackToPreviousViewDataFactory create(ApiModule module,
      Provider<u_2> provider) {
    return new BackToPreviousViewDataFactory(module, provider);
  }

  public static h_2<BackToPreviousViewData> provideBackToPreviousViewData(
      ApiModule instance, u_2 moshi) {
    // Throws NullPointerException if the module method returns null, rather than handing null to
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideBackToPreviousViewAdapter(moshi));
  }

  @Override
  public h_2<BackToPreviousViewData> get() {
    return provideBackToPreviousViewData(module, provider.get());
  }
}
