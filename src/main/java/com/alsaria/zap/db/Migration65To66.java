/*
 * Moves the Room schema from version 65 to 66 by adding three columns to PaymentMethod and one to
 * PaymentTransaction.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration65To66 extends Migration {
    public Migration65To66() {
        super(65, 66);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `PaymentMethod` ADD COLUMN `firstEightDigits` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `PaymentMethod` ADD COLUMN `firstSixDigits` TEXT DEFAULT NULL");
        // SQLite refuses to add a NOT NULL column without a non-null default, so the DEFAULT 0 is
        // required here; it also gives every existing PaymentMethod row the value 0.
        db.execSQL("ALTER TABLE `PaymentMethod` ADD COLUMN `isValidationRequired` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `dealName` TEXT DEFAULT NULL");
    }
}
