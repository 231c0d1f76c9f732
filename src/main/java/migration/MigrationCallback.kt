/*
 * Contract for a database migration step run against a SupportSQLite database.
 */
package migration

import androidx.sqlite.db.SupportSQLiteDatabase

interface MigrationCallback {

    fun migrate(db: SupportSQLiteDatabase)
}
