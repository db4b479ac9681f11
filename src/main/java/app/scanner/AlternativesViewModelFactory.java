package app.scanner;

import org.fenvanix.api.communication.ApiService;
import org.fenvanix.screens.scanner.dynamic.AlternativesCountRepository;
import org.fenvanix.screens.scanner.dynamic.AlternativesCountState;

import api.request.ErrorMappingRequest;

/**
 * Produces an AlternativesCountRepository. The field named stateFlowProvider holds an
 * ErrorMappingRequest provider.
 */
public final class AlternativesViewModelFactory implements S8.c_2<AlternativesCountRepository> {
  private final t9.a_2<ApiService> apiProvider;

  private final t9.a_2<ErrorMappingRequest<AlternativesCountState>> stateFlowProvider;

  public AlternativesViewModelFactory(t9.a_2<ApiService> apiProvider,
      t9.a_2<ErrorMappingRequest<AlternativesCountState>> stateFlowProvider) {
    this.apiProvider = apiProvider;
    this.stateFlowProvider = stateFlowProvider;
  }

  public static AlternativesViewModelFactory create(t9.a_2<ApiService> apiProvider,
      t9.a_2<ErrorMappingRequest<AlternativesCountState>> stateFlowProvider) {
    return new AlternativesViewModelFactory(apiProvider, stateFlowProvider);
  }

  public static AlternativesCountRepository createInstance(ApiService api,
      ErrorMappingRequest<AlternativesCountState> stateFlow) {
    return new AlternativesCountRepository(api, stateFlow);
  }

  @Override
  public AlternativesCountRepository get() {
    // A new repository is built on each call, and both providers are read every time.
    return createInstance(apiProvider.get(), stateFlowProvider.get());
  }
}
