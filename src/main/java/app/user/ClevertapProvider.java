/*
 * Dagger factory that wires the CleverTap SDK client and the user JWT tokens provider into a
 * CleverTapIdentityUpdater; create mirrors the constructor, and newInstance builds directly.
 */
package app.user;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CleverTapIdentityUpdater from the CleverTapAPI instance and the JWT tokens provider, both
 * fetched anew on every get.
 */
public final class ClevertapProvider implements Factory<CleverTapIdentityUpdater> {
  /**
   * Typed by the fully qualified CleverTapAPI name because the class is not imported; the SDK
   * object reaches the updater as returned by this provider.
   */
  private final Provider<com.clevertap.android.sdk.CleverTapAPI> cleverTapProvider;

  private final Provider<UserJwtTokensProvider> userJwtTokensProvider;

  public ClevertapProvider(Provider<com.clevertap.android.sdk.CleverTapAPI> cleverTapProvider,
      Provider<UserJwtTokensProvider> userJwtTokensProvider) {
    this.cleverTapProvider = cleverTapProvider;
    this.userJwtTokensProvider = userJwtTokensProvider;
  }

  @Override
  public CleverTapIdentityUpdater get() {
    // The CleverTap instance is requested before the tokens provider, following argument order.
    return newInstance(cleverTapProvider.get(), userJwtTokensProvider.get());
  }

  public static ClevertapProvider create(Provider<com.clevertap.android.sdk.CleverTapAPI> cleverTapProvider,
      Provider<UserJwtTokensProvider> userJwtTokensProvider) {
    return new ClevertapProvider(cleverTapProvider, userJwtTokensProvider);
  }

  public static CleverTapIdentityUpdater newInstance(com.clevertap.android.sdk.CleverTapAPI cleverTap,
      UserJwtTokensProvider userJwtTokens) {
    return new CleverTapIdentityUpdater(cleverTap, userJwtTokens);
  }
}
