/*
 * Moves the Room schema from version 67 to 68 by adding two nullable text columns to
 * PaymentTransaction; existing rows read NULL in both.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration67To68 extends Migration {
    public Migration67To68() {
        super(67, 68);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `setelFeeAmount` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `setelFeePercent` TEXT DEFAULT NULL");
    }
}
