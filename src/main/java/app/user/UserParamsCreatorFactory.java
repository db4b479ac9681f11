/*
 * Dagger factory that builds a new UserParamsCreator on each get around the GdprApprovalProvider
 * its provider supplies; newInstance takes that dependency directly.
 */
package app.user;

import dagger.internal.Factory;
import app.gdpr.GdprApprovalProvider;
import javax.inject.Provider;

public final class UserParamsCreatorFactory implements Factory<UserParamsCreator> {
  /**
   * This field is the Provider wrapping a GdprApprovalProvider, resolved with get only when a
   * UserParamsCreator is made.
   */
  private final Provider<GdprApprovalProvider> gdprApprovalProvider;

  public UserParamsCreatorFactory(Provider<GdprApprovalProvider> gdprApprovalProvider) {
    this.gdprApprovalProvider = gdprApprovalProvider;
  }

  @Override
  public UserParamsCreator get() {
    return newInstance(gdprApprovalProvider.get());
  }

  public static UserParamsCreatorFactory create(Provider<GdprApprovalProvider> gdprApprovalProvider) {
    return new UserParamsCreatorFactory(gdprApprovalProvider);
  }

  public static UserParamsCreator newInstance(GdprApprovalProvider gdprApprovalProvider) {
    return new UserParamsCreator(gdprApprovalProvider);
  }
}
