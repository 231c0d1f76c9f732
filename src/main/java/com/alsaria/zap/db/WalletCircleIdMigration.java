package com.alsaria.zap.db;

/**
 * Schema step 77 to 78. Existing wallets get a NULL circleId.
 */
final class WalletCircleIdMigration extends t2.c_2 {

    public WalletCircleIdMigration() {
        super(77, 78);
    }

    @Override
    public void a(x2.f_2 database) {
        database.t("ALTER TABLE `Wallet` ADD COLUMN `circleId` TEXT DEFAULT NULL");
    }
}
