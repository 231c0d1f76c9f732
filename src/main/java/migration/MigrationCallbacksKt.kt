package migration

import database.ErrorLogger

/** Does nothing with [db]. */
fun applyMigration(migrationCallback: MigrationCallback, db: ErrorLogger) {
}
