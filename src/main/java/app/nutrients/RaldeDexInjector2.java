/*
 * Supplies the RaldeDexInitData for one RaldeDexFragment captured at construction. get forwards
 * that same fragment to the static inject on every call.
 */
package app.nutrients;

import dagger.internal.Preconditions;

import raldedex.RaldeDexInitData;
import dagger.internal.Factory;

import org.fenvanix.screens.nutrients.details.RaldeDexFragment;

public final class RaldeDexInjector2 implements Factory<RaldeDexInitData> {
  private final RaldeDexFragment instance;

  public RaldeDexInjector2(RaldeDexFragment instance) {
    this.instance = instance;
  }

  @Override
  public RaldeDexInitData get() {
    return inject(instance);
  }

  /**
   * Produces the fragment's init data through the shared RaldeDexInjector.RaldeDexParamsFactory,
   * passed through Preconditions.checkNotNullFromProvides.
   */
  public static RaldeDexInitData inject(RaldeDexFragment instance) {
    return Preconditions.checkNotNullFromProvides(RaldeDexInjector.RaldeDexParamsFactory.create(instance));
  }
}
