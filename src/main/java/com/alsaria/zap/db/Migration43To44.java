/*
 * Schema step 43 to 44: creates the FuelPrice table keyed by fuelType, with every column NOT NULL.
 * IF NOT EXISTS keeps the step from failing when the table already exists, but in that case it
 * leaves the existing table's columns as they are.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration43To44 extends Migration {

    public Migration43To44() {
        super(43, 44);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `FuelPrice` (`fuelType` TEXT NOT NULL, "
                        + "`startDate` INTEGER NOT NULL, "
                        + "`endDate` INTEGER NOT NULL, "
                        + "`currentPrice` INTEGER NOT NULL, "
                        + "`oldPrice` INTEGER NOT NULL, "
                        + "`diff` INTEGER NOT NULL, "
                        + "`isPreferred` INTEGER NOT NULL, PRIMARY KEY(`fuelType`))"
        );
    }
}
