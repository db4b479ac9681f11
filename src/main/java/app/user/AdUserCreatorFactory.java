package app.user;

import app.adserver.api.UserCreator;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps the UserCreator obtained from its provider in a new AdUserCreator on every get.
 */
public final class AdUserCreatorFactory implements Factory<AdUserCreator> {
  private final Provider<UserCreator> userCreatorProvider;

  public AdUserCreatorFactory(Provider<UserCreator> userCreatorProvider) {
    this.userCreatorProvider = userCreatorProvider;
  }

  @Override
  public AdUserCreator get() {
    return newInstance(userCreatorProvider.get());
  }

  public static AdUserCreatorFactory create(Provider<UserCreator> userCreatorProvider) {
    return new AdUserCreatorFactory(userCreatorProvider);
  }

  /**
   * Direct construction without a provider.
   */
  public static AdUserCreator newInstance(UserCreator userCreator) {
    return new AdUserCreator(userCreator);
  }
}
