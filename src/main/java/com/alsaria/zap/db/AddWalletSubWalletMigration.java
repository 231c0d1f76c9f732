/*
 * Room migration from schema 55 to 56 that adds seven nullable TEXT columns: one to PaymentMethod,
 * one to PaymentTransaction and five to Wallet. Rows that already exist read NULL in every new
 * column.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddWalletSubWalletMigration extends Migration {
    public AddWalletSubWalletMigration() { super(55, 56); }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // PaymentMethodRoomDao's INSERT, UPDATE and SELECT statements all name paymentType, so an
        // upgraded database needs this column before that DAO can run.
        database.execSQL("ALTER TABLE `PaymentMethod` ADD COLUMN `paymentType` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `campaignName` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `Wallet` ADD COLUMN `subWalletName` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `Wallet` ADD COLUMN `subWalletIconUrl` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `Wallet` ADD COLUMN `subWalletDescription` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `Wallet` ADD COLUMN `issuingBank` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `Wallet` ADD COLUMN `paymentType` TEXT DEFAULT NULL");
    }
}
