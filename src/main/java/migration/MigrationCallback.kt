package migration

import database.ErrorLogger

interface MigrationCallback {

    /**
     * Implementations receive the database handle and run their migration steps against it.
     */
    fun migrate(db: ErrorLogger)
}
