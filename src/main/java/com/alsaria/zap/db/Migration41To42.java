/*
 * Adds a NOT NULL isRefunded integer column with default 0 to PaymentTransaction for the step from
 * schema 41 to 42.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration41To42 extends Migration {

    public Migration41To42() {
        super(41, 42);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `isRefunded` INTEGER NOT NULL DEFAULT 0");
    }
}
