/*
 * Moves the Room schema from version 66 to 67 by adding three nullable real columns to
 * CafeMesraStoreInfo.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration66To67 extends Migration {
    public Migration66To67() {
        super(66, 67);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // This table exists only from version 65 on, so the step relies on Migration64To65 having
        // run first in the upgrade chain.
        db.execSQL("ALTER TABLE `CafeMesraStoreInfo` ADD COLUMN `geofenceLatitude` REAL DEFAULT NULL");
        db.execSQL("ALTER TABLE `CafeMesraStoreInfo` ADD COLUMN `geofenceLongitude` REAL DEFAULT NULL");
        db.execSQL("ALTER TABLE `CafeMesraStoreInfo` ADD COLUMN `geofenceRadius` REAL DEFAULT NULL");
    }
}
