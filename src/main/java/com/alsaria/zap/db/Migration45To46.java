/*
 * Schema step 45 to 46: adds a nullable isComplete integer column to VehicleEntity, which holds
 * NULL for existing rows.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration45To46 extends Migration {

    public Migration45To46() {
        super(45, 46);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `VehicleEntity` ADD COLUMN `isComplete` INTEGER DEFAULT NULL");
    }
}
