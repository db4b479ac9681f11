package app.ingredient

/**
 * Names of the database's tables that entities and queries refer to.
 */
object DBTables {
    const val UserIngredients = "user_ingredient"
}
