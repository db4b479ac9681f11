package app.nutrients;

import S8.e_2;

import raldedex.RaldeDexInitData;
import dagger.internal.Factory;

import org.fenvanix.screens.nutrients.details.RaldeDexFragment;

public final class RaldeDexInjector2 implements Factory<RaldeDexInitData> {
  /**
   * Produces the fragment's init data through the shared RaldeDexInjector.factory, passed
   * through e_2.e.
   */
  public static RaldeDexInitData inject(RaldeDexFragment instance) {
    return e_2.e(RaldeDexInjector.factory.inject(instance));
  }
}
