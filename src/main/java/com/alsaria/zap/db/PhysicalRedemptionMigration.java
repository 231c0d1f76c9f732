/*
 * Upgrades the database from schema version 31 to 32 with a NOT NULL integer column on `Account`;
 * SQLite needs the DEFAULT 0 to add such a column, and existing rows get 0.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PhysicalRedemptionMigration extends Migration {
    public PhysicalRedemptionMigration() {
        super(31, 32);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `Account` ADD COLUMN `isDisablePhysicalRedemption` INTEGER NOT NULL DEFAULT 0");
    }
}
