/*
 * Room migration from version 50 to 51. It adds a nullable TEXT smartpayAccountPlan column to
 * Wallet, which is NULL in every existing row.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class WalletSmartpayAccountPlanMigration extends Migration {

    public WalletSmartpayAccountPlanMigration() {
        super(50, 51);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL(
                "ALTER TABLE `Wallet` ADD COLUMN `smartpayAccountPlan` TEXT DEFAULT NULL"
        );
    }
}
