package app.ingredient;

/**
 * Each get() builds a new repository around whatever DAO the provider returns.
 */
public final class UserIngredientDaoProvider implements S8.c_2<UserIngredientRepository> {
  private final t9.a_2<UserIngredientsDao> provider;

  public UserIngredientDaoProvider(final t9.a_2<UserIngredientsDao> provider) {
    this.provider = provider;
  }

  @Override
  public UserIngredientRepository get() {
    return newInstance(provider.get());
  }

  public static UserIngredientDaoProvider create(final t9.a_2<UserIngredientsDao> provider) {
    return new UserIngredientDaoProvider(provider);
  }

  /**
   * Lets callers build the repository directly from a DAO without a provider.
   */
  public static UserIngredientRepository newInstance(UserIngredientsDao userIngredientRepository) {
    return new UserIngredientRepository(userIngredientRepository);
  }
}
