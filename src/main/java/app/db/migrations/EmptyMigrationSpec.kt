package app.db.migrations

import C2.a_2

/**
 * Declares no members, so it relies entirely on what a_2 provides.
 */
class EmptyMigrationSpec : a_2
