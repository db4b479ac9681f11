package dao

import androidx.room.Dao
import androidx.room.Query

/**
 * The SDK's log lines, in the table `log` of LoggerDatabase.
 */
@Dao
interface PrimaryDao {
    @Query("INSERT INTO log (time, level, message) VALUES (:time, :level, :message)")
    fun insert(time: Long, level: String, message: String)
}
