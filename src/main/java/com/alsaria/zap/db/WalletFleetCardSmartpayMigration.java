package com.alsaria.zap.db;

final class WalletFleetCardSmartpayMigration extends t2.c_2 {

    public WalletFleetCardSmartpayMigration() {
        super(47, 48);
    }

    /**
     * Four independent column additions from version 47 to 48; each is nullable, so existing
     * Wallet rows need no backfill.
     */
    @Override
    public void a(x2.f_2 db) {
        db.t(
                "ALTER TABLE `Wallet` ADD COLUMN `fleetCardExpirationStatus` TEXT DEFAULT NULL"
        );
        db.t(
                "ALTER TABLE `Wallet` ADD COLUMN `cardlessSmartpayDisplaySettingType` TEXT DEFAULT NULL"
        );
        db.t(
                "ALTER TABLE `Wallet` ADD COLUMN `cardlessSmartpayDisplaySettingValue` TEXT DEFAULT NULL"
        );
        db.t(
                "ALTER TABLE `Wallet` ADD COLUMN `cardlessSmartpayDisplaySettingAmount` INTEGER DEFAULT NULL"
        );
    }
}
