/*
 * Moves the Room schema from version 63 to 64 by adding nullable `expiryMonth` and `expiryYear`
 * integer columns to both PaymentMethod and Wallet, so all existing rows read NULL in the four new
 * columns.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration63To64 extends Migration {
    public Migration63To64() {
        super(63, 64);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `PaymentMethod` ADD COLUMN `expiryMonth` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `PaymentMethod` ADD COLUMN `expiryYear` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `Wallet` ADD COLUMN `expiryMonth` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `Wallet` ADD COLUMN `expiryYear` INTEGER DEFAULT NULL");
    }
}
