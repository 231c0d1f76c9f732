package migration

import androidx.sqlite.db.SupportSQLiteDatabase

/** Does nothing with [db]. */
fun applyMigration(migrationCallback: MigrationCallback, db: SupportSQLiteDatabase) {
}
