/*
 * Room migration from version 47 to 48 that adds four nullable Wallet columns. Each needs its own
 * ALTER statement because SQLite adds one column per statement.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class WalletFleetCardSmartpayMigration extends Migration {

    public WalletFleetCardSmartpayMigration() {
        super(47, 48);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL(
                "ALTER TABLE `Wallet` ADD COLUMN `fleetCardExpirationStatus` TEXT DEFAULT NULL"
        );
        db.execSQL(
                "ALTER TABLE `Wallet` ADD COLUMN `cardlessSmartpayDisplaySettingType` TEXT DEFAULT NULL"
        );
        db.execSQL(
                "ALTER TABLE `Wallet` ADD COLUMN `cardlessSmartpayDisplaySettingValue` TEXT DEFAULT NULL"
        );
        // Only this column is INTEGER; the other three are TEXT, and all existing rows read NULL.
        db.execSQL(
                "ALTER TABLE `Wallet` ADD COLUMN `cardlessSmartpayDisplaySettingAmount` INTEGER DEFAULT NULL"
        );
    }
}
