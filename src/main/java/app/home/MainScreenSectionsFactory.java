package app.home;

import java.util.List;

import api.request.ErrorMappingRequest;

import org.fenvanix.api.communication.ApiService;
import org.fenvanix.api.model.MainScreenApiSection;

/**
 * Each get() reads both suppliers again and returns a new MainFeedRepository.
 */
public final class MainScreenSectionsFactory implements S8.c_2<MainFeedRepository> {
  private final t9.a_2<ApiService> apiService;

  private final t9.a_2<ErrorMappingRequest<List<MainScreenApiSection>>> sectionsProvider;

  public MainScreenSectionsFactory(t9.a_2<ApiService> apiService,
      t9.a_2<ErrorMappingRequest<List<MainScreenApiSection>>> sectionsProvider) {
    this.apiService = apiService;
    this.sectionsProvider = sectionsProvider;
  }

  @Override
  public MainFeedRepository get() {
    // Argument order follows the MainFeedRepository constructor: the ApiService first, then the
    // sections request.
    return newInstance(apiService.get(), sectionsProvider.get());
  }

  public static MainScreenSectionsFactory create(t9.a_2<ApiService> apiService,
      t9.a_2<ErrorMappingRequest<List<MainScreenApiSection>>> sectionsProvider) {
    return new MainScreenSectionsFactory(apiService, sectionsProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no supplier fields.
   */
  public static MainFeedRepository newInstance(ApiService apiService,
      ErrorMappingRequest<List<MainScreenApiSection>> sectionsProvider) {
    return new MainFeedRepository(apiService, sectionsProvider);
  }
}
