/*
 * Supplies CreateAdUserUseCase for injection. get() takes an AdUserIdProvider and a MaybeRequest
 * for an AdIdentifier from its two providers. It passes them to newInstance(), which builds a new
 * use case each time.
 */
package app.mainfeed.provider;

import api.request.MaybeRequest;

import app.user.AdUserIdProvider;

import category.AdIdentifier;

public final class RepositoryFactory implements dagger.internal.Factory<CreateAdUserUseCase> {
  /**
   * Despite the names databaseProvider and clientProvider, the first supplies the AdUserIdProvider
   * and the second the MaybeRequest; newInstance takes them in that same order.
   */
  private final javax.inject.Provider<AdUserIdProvider> databaseProvider;

  private final javax.inject.Provider<MaybeRequest<AdIdentifier>> clientProvider;

  public RepositoryFactory(javax.inject.Provider<AdUserIdProvider> databaseProvider,
      javax.inject.Provider<MaybeRequest<AdIdentifier>> clientProvider) {
    this.databaseProvider = databaseProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CreateAdUserUseCase get() {
    return newInstance(databaseProvider.get(), clientProvider.get());
  }

  public static RepositoryFactory create(javax.inject.Provider<AdUserIdProvider> databaseProvider,
      javax.inject.Provider<MaybeRequest<AdIdentifier>> clientProvider) {
    return new RepositoryFactory(databaseProvider, clientProvider);
  }

  public static CreateAdUserUseCase newInstance(AdUserIdProvider adUserIdProvider,
      MaybeRequest<AdIdentifier> maybeRequest) {
    return new CreateAdUserUseCase(adUserIdProvider, maybeRequest);
  }
}
