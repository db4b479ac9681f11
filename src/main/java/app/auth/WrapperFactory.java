/*
 * Feeds the same checker type that CompositeFactory takes as the second argument of
 * ExpiredJwtTokenRefresher. Only the decoder Provider is stored, and it is asked for a decoder
 * again on every get before newInstance runs the checker constructor.
 */
package app.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a JwtTokenExpirationChecker on top of an ExpirationTimeDecoder.
 */
public final class WrapperFactory implements Factory<jwt.JwtTokenExpirationChecker> {
  /**
   * The decoder is resolved inside each get, not at construction.
   */
  private final Provider<ExpirationTimeDecoder> provider;

  public WrapperFactory(Provider<ExpirationTimeDecoder> provider) {
    this.provider = provider;
  }

  public static WrapperFactory create(Provider<ExpirationTimeDecoder> provider) {
    return new WrapperFactory(provider);
  }

  public static jwt.JwtTokenExpirationChecker newInstance(ExpirationTimeDecoder expirationTimeDecoder) {
    return new jwt.JwtTokenExpirationChecker(expirationTimeDecoder);
  }

  @Override
  public jwt.JwtTokenExpirationChecker get() {
    // A new JwtTokenExpirationChecker is made per call.
    return newInstance(provider.get());
  }
}
