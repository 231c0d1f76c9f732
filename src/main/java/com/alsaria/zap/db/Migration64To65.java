/*
 * Moves the Room schema from version 64 to 65 by creating the CafeMesraStoreInfo table, keyed by
 * its text `id`.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration64To65 extends Migration {
    public Migration64To65() {
        super(64, 65);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // `latitude`, `longitude` and `isMesraCafePickup` are NOT NULL with no default, so each
        // insert must supply them; the other columns may hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CafeMesraStoreInfo` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `logo` TEXT, `isMesraCafePickup` INTEGER NOT NULL, `stationId` TEXT, `stationName` TEXT, `status` TEXT, `triggers` TEXT, `operatingHours` TEXT, PRIMARY KEY(`id`))");
    }
}
