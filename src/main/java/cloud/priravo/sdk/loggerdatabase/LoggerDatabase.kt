/*
 * A single process-wide Room database exposing three DAOs, created once through getDatabase with
 * double-checked locking.
 */
package cloud.priravo.sdk.loggerdatabase

import dao.PrimaryDao
import dao.SecondaryDao
import dao.TertiaryDao

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

internal abstract class LoggerDatabase : RoomDatabase() {
    abstract val primaryDao: PrimaryDao
    abstract val secondaryDao: SecondaryDao
    abstract val tertiaryDao: TertiaryDao

    companion object {
        /**
         * Volatile, so a thread that reads a non-null instance also sees the fully built database.
         */
        @Volatile
        private var instance: LoggerDatabase? = null

        // Lazily builds the shared database instance
        fun getDatabase(context: Context): LoggerDatabase {
            if (instance == null) {
                synchronized(this) {
                    // This check is repeated under the lock because another thread may have built
                    // the instance while this one waited. If the schema version changes and no
                    // migration exists, the tables are dropped and recreated, and their stored
                    // rows are lost.
                    if (instance == null) instance = Room.databaseBuilder(
                        context,
                        LoggerDatabase::class.java,
                        "TestLogger"
                    )
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
            return instance!!
        }
    }
}
