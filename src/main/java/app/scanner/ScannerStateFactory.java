/*
 * Factory for ProductStateStore: create() returns one shared factory held in a lazily initialized
 * holder class, while get() and createInstance() build a new store on every call.
 */
package app.scanner;

import org.fenvanix.screens.scanner.dynamic.ProductStateStore;

public final class ScannerStateFactory implements dagger.internal.Factory<ProductStateStore> {
  @Override
  public ProductStateStore get() {
    return createInstance();
  }

  public static ScannerStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductStateStore createInstance() {
    return new ProductStateStore();
  }

  private static final class InstanceHolder {
    private static final ScannerStateFactory INSTANCE = new ScannerStateFactory();
  }
}
