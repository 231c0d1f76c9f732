package com.alsaria.zap.db;

/**
 * Version 51 to 52 adds a nullable integer column to Wallet.
 */
final class WalletSmartpayAccountOverdueMigration extends t2.c_2 {

    public WalletSmartpayAccountOverdueMigration() {
        super(51, 52);
    }

    @Override
    public void a(x2.f_2 db) {
        db.t(
                "ALTER TABLE `Wallet` ADD COLUMN `smartpayAccountOverdue` INTEGER DEFAULT NULL"
        );
    }
}
