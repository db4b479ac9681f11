package app.mainfeed.provider;

import api.request.MaybeRequest;

import app.user.AdUserIdProvider;

import category.AdIdentifier;

/**
 * Despite its name, this factory produces CreateAdUserUseCase, a new one on each get().
 */
public final class RepositoryFactory implements S8.c_2<CreateAdUserUseCase> {
  /**
   * The names do not match the types: databaseProvider holds AdUserIdProvider and clientProvider
   * the ad identifier request.
   */
  private final t9.a_2<AdUserIdProvider> databaseProvider;

  private final t9.a_2<MaybeRequest<AdIdentifier>> clientProvider;

  public RepositoryFactory(t9.a_2<AdUserIdProvider> databaseProvider,
      t9.a_2<MaybeRequest<AdIdentifier>> clientProvider) {
    this.databaseProvider = databaseProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CreateAdUserUseCase get() {
    return newInstance(databaseProvider.get(), clientProvider.get());
  }

  public static RepositoryFactory create(t9.a_2<AdUserIdProvider> databaseProvider,
      t9.a_2<MaybeRequest<AdIdentifier>> clientProvider) {
    return new RepositoryFactory(databaseProvider, clientProvider);
  }

  public static CreateAdUserUseCase newInstance(AdUserIdProvider adUserIdProvider,
      MaybeRequest<AdIdentifier> maybeRequest) {
    // Argument order follows the CreateAdUserUseCase constructor: the user id provider first, then
    // the request.
    return new CreateAdUserUseCase(adUserIdProvider, maybeRequest);
  }
}
