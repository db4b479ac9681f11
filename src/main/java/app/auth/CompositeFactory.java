/*
 * Builds an ExpiredJwtTokenRefresher from the stored user tokens, a jwt.JwtTokenExpirationChecker
 * and a TokenRefresher. get resolves the three Providers and passes them to newInstance, which
 * calls the constructor, so each get yields a fresh refresher.
 */
package app.auth;

import app.user.UserJwtTokensProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompositeFactory implements Factory<ExpiredJwtTokenRefresher> {
  private final Provider<UserJwtTokensProvider> storageProvider;
  /**
   * Despite the field name, this Provider supplies the expiration checker, which goes in as the
   * second constructor argument.
   */
  private final Provider<jwt.JwtTokenExpirationChecker> configProvider;
  /**
   * Despite the field name, this Provider supplies the TokenRefresher, which goes in as the last
   * constructor argument.
   */
  private final Provider<TokenRefresher> sessionProvider;

  public CompositeFactory(Provider<UserJwtTokensProvider> storageProvider,
      Provider<jwt.JwtTokenExpirationChecker> configProvider,
      Provider<TokenRefresher> sessionProvider) {
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  public static CompositeFactory create(Provider<UserJwtTokensProvider> storageProvider,
      Provider<jwt.JwtTokenExpirationChecker> configProvider,
      Provider<TokenRefresher> sessionProvider) {
    return new CompositeFactory(storageProvider, configProvider, sessionProvider);
  }

  public static app.auth.ExpiredJwtTokenRefresher newInstance(UserJwtTokensProvider userJwtTokensProvider, jwt.JwtTokenExpirationChecker configProvider,
      TokenRefresher tokenRefresher) {
    return new app.auth.ExpiredJwtTokenRefresher(userJwtTokensProvider, configProvider, tokenRefresher);
  }

  @Override
  public ExpiredJwtTokenRefresher get() {
    return newInstance(storageProvider.get(), configProvider.get(), sessionProvider.get());
  }
}
