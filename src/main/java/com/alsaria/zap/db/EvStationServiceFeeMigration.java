/*
 * Room migration from schema version 49 to 50. It adds a nullable REAL serviceFee column to
 * EvStation, and every existing row reads NULL.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class EvStationServiceFeeMigration extends Migration {

    public EvStationServiceFeeMigration() {
        super(49, 50);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL(
                "ALTER TABLE `EvStation` ADD COLUMN `serviceFee` REAL DEFAULT NULL"
        );
    }
}
