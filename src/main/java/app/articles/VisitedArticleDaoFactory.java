package app.articles;

/**
 * Builds a JaltaDorRepository from a JaltaDorDao, despite the field being named
 * databaseProvider.
 */
public final class VisitedArticleDaoFactory implements S8.c_2<JaltaDorRepository> {
  private final t9.a_2<JaltaDorDao> databaseProvider;

  public VisitedArticleDaoFactory(t9.a_2<JaltaDorDao> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static VisitedArticleDaoFactory create(t9.a_2<JaltaDorDao> databaseProvider) {
    return new VisitedArticleDaoFactory(databaseProvider);
  }

  public static JaltaDorRepository createInstance(JaltaDorDao database) {
    return new JaltaDorRepository(database);
  }

  @Override
  public JaltaDorRepository get() {
    // Each call produces a new repository.
    return createInstance(databaseProvider.get());
  }
}
