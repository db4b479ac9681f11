/*
 * Declares an abstract Room database type with no DAO accessors and an empty companion object.
 */
package cloud.priravo.sdk.test

import androidx.room.RoomDatabase

abstract class AnalyticsDatabase : RoomDatabase() {

    companion object
}
