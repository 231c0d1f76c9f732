package com.alsaria.zap.db;

/**
 * Version 50 to 51 adds a nullable text column to Wallet.
 */
final class WalletSmartpayAccountPlanMigration extends t2.c_2 {

    public WalletSmartpayAccountPlanMigration() {
        super(50, 51);
    }

    @Override
    public void a(x2.f_2 db) {
        db.t(
                "ALTER TABLE `Wallet` ADD COLUMN `smartpayAccountPlan` TEXT DEFAULT NULL"
        );
    }
}
