/*
 * Wraps the DAO so that each write becomes a deferred Completable, while reads pass through as
 * Room Singles. Server ingredients are converted into local rows before a bulk insert. Nothing
 * touches the database until a caller subscribes, so the caller chooses the scheduler.
 */
package app.ingredient

import io.reactivex.Completable
import io.reactivex.Single
import org.fenvanix.api.model.BaseIngredient

class UserIngredientRepository(private val userIngredientsDao: UserIngredientsDao) {
    fun observeIngredients(): Single<List<UserIngredient>> = userIngredientsDao.observeIngredients()
    fun observeAllIngredients(): Single<List<UserIngredient>> = userIngredientsDao.getAllIngredients()
    fun observeRemoteIngredients(): Single<List<RemoteIngredient>> = userIngredientsDao.getRemoteIngredients()

    /**
     * The DAO call runs on subscribe, and a primary-key clash under the FAIL strategy reaches the
     * subscriber as onError.
     */
    fun insertIngredient(ingredient: UserIngredient): Completable {
        return Completable.fromAction {
            userIngredientsDao.insert(ingredient)
        }
    }

    /**
     * Maps every BaseIngredient to a new row first, then inserts them all in one DAO call.
     */
    fun insertIngredients(ingredients: Collection<BaseIngredient>): Completable {
        return Completable.fromAction {
            userIngredientsDao.insertAll(ingredients.toUserIngredients())
        }
    }

    fun deleteByRemoteId(remoteId: Long): Completable {
        return Completable.fromAction {
            userIngredientsDao.deleteByRemoteId(remoteId)
        }
    }

    fun deleteByRemoteIds(remoteIds: List<Long>): Completable {
        return Completable.fromAction {
            userIngredientsDao.deleteByRemoteIds(remoteIds)
        }
    }

    fun updateIngredient(ingredient: UserIngredient): Completable {
        return Completable.fromAction {
            userIngredientsDao.update(ingredient)
        }
    }

    fun clearIngredients(): Completable {
        return Completable.fromAction {
            userIngredientsDao.clear()
        }
    }

    private fun Collection<BaseIngredient>.toUserIngredients() = map { it.toUserIngredient() }

    /**
     * New rows start with id 0 so Room assigns a key. They carry the server id in remoteId, have
     * no keywords, and have positive set to false.
     */
    private fun BaseIngredient.toUserIngredient() = UserIngredient(
            remoteId = this.id,
            name = this.displayName,
            positive = false
    )
}
