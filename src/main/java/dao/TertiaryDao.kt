package dao

import androidx.room.Dao
import androidx.room.Query

/**
 * The events reported to the SDK, in the table `event` of LoggerDatabase.
 */
@Dao
interface TertiaryDao {
    @Query("INSERT INTO event (time, name, message) VALUES (:time, :name, :message)")
    fun insert(time: Long, name: String, message: String?)
}
