/*
 * Room migration from schema 52 to 53 that adds a required lastUsed column to VehicleEntity.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddVehicleLastUsedMigration extends Migration {
    public AddVehicleLastUsedMigration() { super(52, 53); }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // A NOT NULL column needs a non-null DEFAULT here, because SQLite must fill existing rows,
        // and they all get 0.
        database.execSQL("ALTER TABLE `VehicleEntity` ADD COLUMN `lastUsed` INTEGER NOT NULL DEFAULT 0");
    }
}
