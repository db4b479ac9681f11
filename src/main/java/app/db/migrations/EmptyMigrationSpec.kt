package app.db.migrations

import androidx.room.migration.AutoMigrationSpec

/**
 * Declares no members, so it relies entirely on what AutoMigrationSpec provides.
 */
class EmptyMigrationSpec : AutoMigrationSpec
