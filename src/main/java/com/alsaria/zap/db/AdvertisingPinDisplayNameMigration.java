/*
 * Upgrades the database from schema version 30 to 31 by adding a nullable text column to `Place`
 * and another to `PlaceType`; rows already present read NULL in both.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AdvertisingPinDisplayNameMigration extends Migration {
    public AdvertisingPinDisplayNameMigration() {
        super(30, 31);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `Place` ADD COLUMN `advertisingPin` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `PlaceType` ADD COLUMN `displayName` TEXT DEFAULT NULL");
    }
}
