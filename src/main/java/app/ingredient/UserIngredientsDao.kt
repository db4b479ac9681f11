/*
 * Room queries for the user ingredient table. Reads return Singles that emit the current rows
 * once, and writes run synchronously on the calling thread.
 */
package app.ingredient

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Single

@Dao
interface UserIngredientsDao {
    @Query("SELECT * FROM ${DBTables.UserIngredients}")
    fun observeIngredients(): Single<List<UserIngredient>>

    @Query("SELECT * FROM ${DBTables.UserIngredients}")
    fun getAllIngredients(): Single<List<UserIngredient>>

    /**
     * Dropping null remoteIds lets each row map onto RemoteIngredient's non-null Long.
     */
    @Query("SELECT remoteId, name FROM ${DBTables.UserIngredients} WHERE remoteId IS NOT NULL")
    fun getRemoteIngredients(): Single<List<RemoteIngredient>>

    /**
     * FAIL aborts on a primary-key clash, and an id of 0 gets a fresh key.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(ingredient: UserIngredient): Long

    @Update
    fun update(ingredient: UserIngredient)

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(ingredients: Iterable<UserIngredient>)

    /**
     * Returns how many rows were removed, which is zero when none match.
     */
    @Query("DELETE FROM ${DBTables.UserIngredients} WHERE remoteId = :remoteId")
    fun deleteByRemoteId(remoteId: Long): Int

    @Query("DELETE FROM ${DBTables.UserIngredients} WHERE remoteId IN (:remoteIds)")
    fun deleteByRemoteIds(remoteIds: List<Long>): Int

    /**
     * Removes only rows without a remoteId, so server-linked rows stay.
     */
    @Query("DELETE FROM ${DBTables.UserIngredients} WHERE remoteId IS NULL")
    fun clear()
}
