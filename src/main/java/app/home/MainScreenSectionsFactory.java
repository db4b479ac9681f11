/*
 * Supplies MainFeedRepository instances for injection. get() takes the current ApiService and the
 * ErrorMappingRequest for a list of MainScreenApiSection from its two providers and passes both to
 * newInstance(), which calls the repository constructor. No instance is kept, so each get() yields
 * a new repository.
 */
package app.home;

import java.util.List;

import api.request.ErrorMappingRequest;

import org.fenvanix.api.communication.ApiService;
import org.fenvanix.api.model.MainScreenApiSection;

public final class MainScreenSectionsFactory implements dagger.internal.Factory<MainFeedRepository> {
  private final javax.inject.Provider<ApiService> apiService;

  /**
   * This request object, typed for lists of API sections, goes to the repository as is.
   */
  private final javax.inject.Provider<ErrorMappingRequest<List<MainScreenApiSection>>> sectionsProvider;

  public MainScreenSectionsFactory(javax.inject.Provider<ApiService> apiService,
      javax.inject.Provider<ErrorMappingRequest<List<MainScreenApiSection>>> sectionsProvider) {
    this.apiService = apiService;
    this.sectionsProvider = sectionsProvider;
  }

  @Override
  public MainFeedRepository get() {
    return newInstance(apiService.get(), sectionsProvider.get());
  }

  public static MainScreenSectionsFactory create(javax.inject.Provider<ApiService> apiService,
      javax.inject.Provider<ErrorMappingRequest<List<MainScreenApiSection>>> sectionsProvider) {
    return new MainScreenSectionsFactory(apiService, sectionsProvider);
  }

  public static MainFeedRepository newInstance(ApiService apiService,
      ErrorMappingRequest<List<MainScreenApiSection>> sectionsProvider) {
    return new MainFeedRepository(apiService, sectionsProvider);
  }
}
