package migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A migration step of the database from [startVersion] to [endVersion].
 *
 * @property startVersion The start version of the database.
 * @property endVersion The end version of the database after this migration is applied.
 */
abstract class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    /**
     * Runs the migration on [db].
     */
    abstract fun migrate(db: SupportSQLiteDatabase)
}
