/*
 * Supplies SectionIndexFinder, which needs no inputs, through a single shared factory object.
 */
package app.home;

public final class StatelessFactory implements dagger.internal.Factory<SectionIndexFinder> {
  @Override
  public SectionIndexFinder get() {
    return newInstance();
  }

  public static StatelessFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SectionIndexFinder newInstance() {
    return new SectionIndexFinder();
  }

  /**
   * The JVM creates INSTANCE the first time create() touches this class, and only once.
   */
  private static final class InstanceHolder {
    private static final StatelessFactory INSTANCE = new StatelessFactory();
  }
}
