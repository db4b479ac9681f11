/*
 * Dagger factory for JaltaDorRepository: the static create wraps a JaltaDorDao provider, and each
 * get() asks that provider for a dao and passes it to createInstance, which constructs a new
 * repository.
 */
package app.articles;

/**
 * Builds a JaltaDorRepository from a JaltaDorDao, despite the field being named
 * databaseProvider.
 */
public final class VisitedArticleDaoFactory implements dagger.internal.Factory<JaltaDorRepository> {
  private final javax.inject.Provider<JaltaDorDao> databaseProvider;

  public VisitedArticleDaoFactory(javax.inject.Provider<JaltaDorDao> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static VisitedArticleDaoFactory create(javax.inject.Provider<JaltaDorDao> databaseProvider) {
    return new VisitedArticleDaoFactory(databaseProvider);
  }

  public static JaltaDorRepository createInstance(JaltaDorDao database) {
    return new JaltaDorRepository(database);
  }

  @Override
  public JaltaDorRepository get() {
    // Nothing is cached here, so two calls give two separate repository objects.
    return createInstance(databaseProvider.get());
  }
}
