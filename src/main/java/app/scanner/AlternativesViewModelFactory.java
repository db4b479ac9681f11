/*
 * Dagger factory for AlternativesCountRepository, built from an ApiService and an
 * ErrorMappingRequest of AlternativesCountState; get() reads both from their providers and passes
 * them through createInstance.
 */
package app.scanner;

import org.fenvanix.api.communication.ApiService;
import org.fenvanix.screens.scanner.dynamic.AlternativesCountRepository;
import org.fenvanix.screens.scanner.dynamic.AlternativesCountState;

import api.request.ErrorMappingRequest;

public final class AlternativesViewModelFactory implements dagger.internal.Factory<AlternativesCountRepository> {
  private final javax.inject.Provider<ApiService> apiProvider;

  /**
   * Supplies the request wrapper typed to AlternativesCountState, passed as the repository's
   * second constructor argument.
   */
  private final javax.inject.Provider<ErrorMappingRequest<AlternativesCountState>> stateFlowProvider;

  public AlternativesViewModelFactory(javax.inject.Provider<ApiService> apiProvider,
      javax.inject.Provider<ErrorMappingRequest<AlternativesCountState>> stateFlowProvider) {
    this.apiProvider = apiProvider;
    this.stateFlowProvider = stateFlowProvider;
  }

  public static AlternativesViewModelFactory create(javax.inject.Provider<ApiService> apiProvider,
      javax.inject.Provider<ErrorMappingRequest<AlternativesCountState>> stateFlowProvider) {
    return new AlternativesViewModelFactory(apiProvider, stateFlowProvider);
  }

  public static AlternativesCountRepository createInstance(ApiService api,
      ErrorMappingRequest<AlternativesCountState> stateFlow) {
    return new AlternativesCountRepository(api, stateFlow);
  }

  @Override
  public AlternativesCountRepository get() {
    // Each call looks up both providers again and returns a new repository.
    return createInstance(apiProvider.get(), stateFlowProvider.get());
  }
}
