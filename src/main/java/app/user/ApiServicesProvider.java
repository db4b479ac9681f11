/*
 * Dagger factory that assembles a UserAuthInitializer from twelve collaborators: the authenticated
 * and unauthenticated API services, user and ad-user id handling, JWT token access, data cleanup
 * and the CleverTap identity updater. The constructor only stores one provider per collaborator;
 * get resolves all twelve and forwards them to newInstance, which calls the UserAuthInitializer
 * constructor. Nothing is cached here, so every get yields a new initializer, and whether its
 * collaborators are shared is decided by their own providers.
 */
package app.user;

import app.user.cleanup.InvalidResponseUserDataCleaner;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.mainfeed.provider.CreateAdUserUseCase;
import app.user.provider.AdUserIdProvider;
import org.fenvanix.api.communication.ApiService;
import org.fenvanix.api.communication.NoAuthApiService;

public final class ApiServicesProvider implements Factory<UserAuthInitializer> {
  /**
   * The twelve provider fields keep the same order as the parameters of the constructor, create,
   * newInstance and UserAuthInitializer; a new dependency must go at the same position in all of
   * them, since arguments are passed by position.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<NoAuthApiService> noAuthApiServiceProvider;

  private final Provider<CreateAdUserUseCase> createAdUserUseCaseProvider;

  private final Provider<UserPreferencesSaver> userPreferencesSaverProvider;

  private final Provider<AdUserIdSaver> adUserIdSaverProvider;

  private final Provider<UserParamsCreator> userParamsCreatorProvider;

  private final Provider<UserIdProvider> userIdProviderProvider;

  private final Provider<UserIdRemover> userIdRemoverProvider;

  private final Provider<InvalidResponseUserDataCleaner> invalidResponseUserDataCleanerProvider;

  private final Provider<UserJwtTokensProvider> userJwtTokensProviderProvider;

  /**
   * The import binds AdUserIdProvider to app.user.provider, which shadows any class of that name
   * in app.user, so this is not the type that AdUserCreatorFactory in this package returns.
   */
  private final Provider<AdUserIdProvider> adUserIdProviderProvider;

  private final Provider<CleverTapIdentityUpdater> cleverTapIdentityUpdaterProvider;

  public ApiServicesProvider(Provider<ApiService> apiServiceProvider,
      Provider<NoAuthApiService> noAuthApiServiceProvider,
      Provider<CreateAdUserUseCase> createAdUserUseCaseProvider,
      Provider<UserPreferencesSaver> userPreferencesSaverProvider,
      Provider<AdUserIdSaver> adUserIdSaverProvider,
      Provider<UserParamsCreator> userParamsCreatorProvider,
      Provider<UserIdProvider> userIdProviderProvider,
      Provider<UserIdRemover> userIdRemoverProvider,
      Provider<InvalidResponseUserDataCleaner> invalidResponseUserDataCleanerProvider,
      Provider<UserJwtTokensProvider> userJwtTokensProviderProvider,
      Provider<AdUserIdProvider> adUserIdProviderProvider,
      Provider<CleverTapIdentityUpdater> cleverTapIdentityUpdaterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.noAuthApiServiceProvider = noAuthApiServiceProvider;
    this.createAdUserUseCaseProvider = createAdUserUseCaseProvider;
    this.userPreferencesSaverProvider = userPreferencesSaverProvider;
    this.adUserIdSaverProvider = adUserIdSaverProvider;
    this.userParamsCreatorProvider = userParamsCreatorProvider;
    this.userIdProviderProvider = userIdProviderProvider;
    this.userIdRemoverProvider = userIdRemoverProvider;
    this.invalidResponseUserDataCleanerProvider = invalidResponseUserDataCleanerProvider;
    this.userJwtTokensProviderProvider = userJwtTokensProviderProvider;
    this.adUserIdProviderProvider = adUserIdProviderProvider;
    this.cleverTapIdentityUpdaterProvider = cleverTapIdentityUpdaterProvider;
  }

  @Override
  public UserAuthInitializer get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, from
    // apiServiceProvider to cleverTapIdentityUpdaterProvider; this matters only if a provider has
    // side effects. If any provider throws, no initializer is built.
    return newInstance(apiServiceProvider.get(), noAuthApiServiceProvider.get(), createAdUserUseCaseProvider.get(), userPreferencesSaverProvider.get(), adUserIdSaverProvider.get(), userParamsCreatorProvider.get(), userIdProviderProvider.get(), userIdRemoverProvider.get(), invalidResponseUserDataCleanerProvider.get(), userJwtTokensProviderProvider.get(), adUserIdProviderProvider.get(), cleverTapIdentityUpdaterProvider.get());
  }

  public static ApiServicesProvider create(Provider<ApiService> apiServiceProvider,
      Provider<NoAuthApiService> noAuthApiServiceProvider,
      Provider<CreateAdUserUseCase> createAdUserUseCaseProvider,
      Provider<UserPreferencesSaver> userPreferencesSaverProvider,
      Provider<AdUserIdSaver> adUserIdSaverProvider,
      Provider<UserParamsCreator> userParamsCreatorProvider,
      Provider<UserIdProvider> userIdProviderProvider,
      Provider<UserIdRemover> userIdRemoverProvider,
      Provider<InvalidResponseUserDataCleaner> invalidResponseUserDataCleanerProvider,
      Provider<UserJwtTokensProvider> userJwtTokensProviderProvider,
      Provider<AdUserIdProvider> adUserIdProviderProvider,
      Provider<CleverTapIdentityUpdater> cleverTapIdentityUpdaterProvider) {
    // Same as calling the constructor with the twelve providers in the same order.
    return new ApiServicesProvider(apiServiceProvider, noAuthApiServiceProvider, createAdUserUseCaseProvider, userPreferencesSaverProvider, adUserIdSaverProvider, userParamsCreatorProvider, userIdProviderProvider, userIdRemoverProvider, invalidResponseUserDataCleanerProvider, userJwtTokensProviderProvider, adUserIdProviderProvider, cleverTapIdentityUpdaterProvider);
  }

  public static UserAuthInitializer newInstance(ApiService apiService,
      NoAuthApiService noAuthApiService, CreateAdUserUseCase createAdUserUseCase,
      UserPreferencesSaver userPreferencesSaver, AdUserIdSaver adUserIdSaver,
      UserParamsCreator userParamsCreator, UserIdProvider userIdProvider,
      UserIdRemover userIdRemover, InvalidResponseUserDataCleaner invalidResponseUserDataCleaner,
      UserJwtTokensProvider userJwtTokensProvider, AdUserIdProvider adUserIdProvider,
      CleverTapIdentityUpdater cleverTapIdentityUpdater) {
    // Also callable directly with ready collaborators, skipping every provider; it then does
    // nothing beyond this constructor call.
    return new UserAuthInitializer(apiService, noAuthApiService, createAdUserUseCase, userPreferencesSaver, adUserIdSaver, userParamsCreator, userIdProvider, userIdRemover, invalidResponseUserDataCleaner, userJwtTokensProvider, adUserIdProvider, cleverTapIdentityUpdater);
  }
}
