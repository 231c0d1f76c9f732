package com.alsaria.zap.db;

final class WalletCirclePaymentMigration extends t2.c_2 {

    public WalletCirclePaymentMigration() {
        super(48, 49);
    }

    /**
     * Version 48 to 49; isMaintenance is NOT NULL, so SQLite requires its default of 0 to fill
     * existing rows.
     */
    @Override
    public void a(x2.f_2 db) {
        db.t(
                "ALTER TABLE `Wallet` ADD COLUMN `circlePaymentMethodName` TEXT DEFAULT NULL"
        );
        db.t(
                "ALTER TABLE `Wallet` ADD COLUMN `isMaintenance` INTEGER NOT NULL DEFAULT 0"
        );
    }
}
