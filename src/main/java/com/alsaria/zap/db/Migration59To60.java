/*
 * Rebuilds FuelPrice for the 59 to 60 upgrade, keeping its seven columns and rows under the
 * definitions and fuelType primary key given here.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration59To60 extends Migration {
    public Migration59To60() {
        super(59, 60);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // SQLite's ALTER TABLE cannot change column constraints or keys, so a new table is built,
        // filled and renamed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_FuelPrice` (`fuelType` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `currentPrice` INTEGER NOT NULL, `oldPrice` INTEGER, `diff` INTEGER, `isPreferred` INTEGER NOT NULL, PRIMARY KEY(`fuelType`))");
        // Must run before the DROP or the rows are lost. Duplicate fuelType values make it fail.
        db.execSQL("INSERT INTO `_new_FuelPrice` (`fuelType`,`startDate`,`endDate`,`currentPrice`,`oldPrice`,`diff`,`isPreferred`) SELECT `fuelType`,`startDate`,`endDate`,`currentPrice`,`oldPrice`,`diff`,`isPreferred` FROM `FuelPrice`");
        db.execSQL("DROP TABLE `FuelPrice`");
        db.execSQL("ALTER TABLE `_new_FuelPrice` RENAME TO `FuelPrice`");
    }
}
