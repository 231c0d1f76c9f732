/*
 * Room migration from version 51 to 52. It adds a nullable INTEGER smartpayAccountOverdue column
 * to Wallet, and existing rows read NULL.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class WalletSmartpayAccountOverdueMigration extends Migration {

    public WalletSmartpayAccountOverdueMigration() {
        super(51, 52);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL(
                "ALTER TABLE `Wallet` ADD COLUMN `smartpayAccountOverdue` INTEGER DEFAULT NULL"
        );
    }
}
