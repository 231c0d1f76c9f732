/*
 * Upgrades the database from schema version 76 to 77 by adding a nullable `stationId` text column
 * to `PaymentTransaction`; existing rows read NULL.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PaymentStationIdMigration extends Migration {

    public PaymentStationIdMigration() {
        super(76, 77);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `stationId` TEXT DEFAULT NULL");
    }
}
