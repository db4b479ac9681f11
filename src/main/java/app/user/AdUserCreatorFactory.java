/*
 * Dagger factory turning a UserCreator into an AdUserIdProvider; create takes a provider, and
 * newInstance takes a ready UserCreator.
 */
package app.user;

import app.adserver.api.UserCreator;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps the UserCreator obtained from its provider in a new AdUserIdProvider on every get.
 */
public final class AdUserCreatorFactory implements Factory<AdUserIdProvider> {
  /**
   * Held unresolved; its get runs only inside this factory's get, once per call.
   */
  private final Provider<UserCreator> userCreatorProvider;

  public AdUserCreatorFactory(Provider<UserCreator> userCreatorProvider) {
    this.userCreatorProvider = userCreatorProvider;
  }

  @Override
  public AdUserIdProvider get() {
    return newInstance(userCreatorProvider.get());
  }

  public static AdUserCreatorFactory create(Provider<UserCreator> userCreatorProvider) {
    return new AdUserCreatorFactory(userCreatorProvider);
  }

  public static AdUserIdProvider newInstance(UserCreator userCreator) {
    return new AdUserIdProvider(userCreator);
  }
}
