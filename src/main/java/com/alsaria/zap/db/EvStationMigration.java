/*
 * Upgrades the database from schema version 32 to 33: it adds nullable text columns to `Account`
 * and `Place`, and it creates the `EvStation` table keyed by a text `id`.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class EvStationMigration extends Migration {
    public EvStationMigration() {
        super(32, 33);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `Account` ADD COLUMN `oneTapFuelSettings` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `Place` ADD COLUMN `metadata` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `Place` ADD COLUMN `subPlaceType` TEXT DEFAULT NULL");
        // IF NOT EXISTS keeps this step from failing when the table already exists; Room checks
        // the schema after migrating, so the columns and NOT NULL flags must match what it expects
        // for `EvStation`.
        database.execSQL("CREATE TABLE IF NOT EXISTS `EvStation` (`id` TEXT NOT NULL, `vendorType` TEXT, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `geofenceLatitude` REAL NOT NULL, `geofenceLongitude` REAL NOT NULL, `geofenceRadius` REAL NOT NULL, `status` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `remark` TEXT, `minKilowatt` REAL NOT NULL, `maxKilowatt` REAL NOT NULL, `connectorsAggregatedStatus` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }
}
