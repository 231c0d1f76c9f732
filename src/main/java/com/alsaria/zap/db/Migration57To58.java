/*
 * Adds the nullable text column streetParkingReceiptSuffix to PaymentTransaction for the 57 to 58
 * upgrade; existing rows read NULL.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration57To58 extends Migration {
    public Migration57To58() {
        super(57, 58);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `streetParkingReceiptSuffix` TEXT DEFAULT NULL");
    }
}
