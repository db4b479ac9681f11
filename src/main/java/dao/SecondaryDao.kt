package dao

import androidx.room.Dao
import androidx.room.Query

/**
 * The locations the SDK got, in the table `location` of LoggerDatabase.
 */
@Dao
interface SecondaryDao {
    @Query("INSERT INTO location (time, latitude, longitude, accuracy) VALUES (:time, :latitude, :longitude, :accuracy)")
    fun insert(time: Long, latitude: Double, longitude: Double, accuracy: Double)
}
