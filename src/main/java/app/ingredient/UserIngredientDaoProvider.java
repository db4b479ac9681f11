/*
 * Factory that wraps a UserIngredientsDao into a new UserIngredientRepository. get() fetches the
 * DAO from the held provider on every call. create wraps a provider, and newInstance builds
 * directly from a ready DAO.
 */
package app.ingredient;

public final class UserIngredientDaoProvider implements dagger.internal.Factory<UserIngredientRepository> {
  private final javax.inject.Provider<UserIngredientsDao> provider;

  public UserIngredientDaoProvider(final javax.inject.Provider<UserIngredientsDao> provider) {
    this.provider = provider;
  }

  @Override
  public UserIngredientRepository get() {
    return newInstance(provider.get());
  }

  public static UserIngredientDaoProvider create(final javax.inject.Provider<UserIngredientsDao> provider) {
    return new UserIngredientDaoProvider(provider);
  }

  public static UserIngredientRepository newInstance(UserIngredientsDao userIngredientRepository) {
    return new UserIngredientRepository(userIngredientRepository);
  }
}
