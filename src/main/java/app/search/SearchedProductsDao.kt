/*
 * Room DAO for the SearchedProduct table: inserts that replace on conflict, deletes by age, by id
 * list or all, updates a code's search time, and reads by code or all rows newest id first.
 */
package app.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface SearchedProductsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(product: SearchedProduct)

    /**
     * Strict less-than, so a row stamped exactly at the cutoff is kept.
     */
    @Query("DELETE FROM SearchedProduct WHERE timestampOfSearchInSeconds <  :timestampInSeconds")
    fun deleteOlderThan(timestampInSeconds: Long)

    @Query("DELETE FROM SearchedProduct")
    fun deleteAll()

    @Query("UPDATE SearchedProduct SET timestampOfSearchInSeconds =  :timestamp WHERE code =  :productCode")
    fun updateTimestamp(productCode: String, timestamp: Long)

    @Query("SELECT * FROM SearchedProduct WHERE code =  :productCode")
    fun findByCode(productCode: String): Single<SearchedProduct>

    @Query("SELECT * FROM SearchedProduct ORDER BY id DESC")
    fun getAll(): List<SearchedProduct>

    @Query("DELETE FROM SearchedProduct WHERE id in (:productIdList)")
    fun deleteByIds(productIdList: List<Long>)
}
