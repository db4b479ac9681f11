/*
 * Supplies MainFeedSectionEventCreator, which needs no inputs. One stateless factory instance is
 * kept in a holder class, and each get() builds a new creator.
 */
package app.mainfeed.tracking;

import dagger.internal.Factory;

public final class MainFeedSectionEventCreatorFactory implements Factory<MainFeedSectionEventCreator> {
  public static MainFeedSectionEventCreatorFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static MainFeedSectionEventCreator create() {
    return new MainFeedSectionEventCreator();
  }

  @Override
  public MainFeedSectionEventCreator get() {
    return create();
  }

  /**
   * Java class initialization creates the factory instance only when getInstance() first touches
   * this holder.
   */
  private static final class SingletonHolder {
    private static final MainFeedSectionEventCreatorFactory instance = new MainFeedSectionEventCreatorFactory();

    static MainFeedSectionEventCreatorFactory getInstance() {
      return instance;
    }
  }
}
