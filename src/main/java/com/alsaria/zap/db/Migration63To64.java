package com.alsaria.zap.db;

final class Migration63To64 extends t2.c_2 {
    public Migration63To64() {
        super(63, 64);
    }

    @Override
    public void a(x2.f_2 db) {
        // These columns are nullable with default NULL, so existing rows need no backfill.
        db.t("ALTER TABLE `PaymentMethod` ADD COLUMN `expiryMonth` INTEGER DEFAULT NULL");
        db.t("ALTER TABLE `PaymentMethod` ADD COLUMN `expiryYear` INTEGER DEFAULT NULL");
        // Wallet gets the same two expiry columns in the same step, so version 64 expects them on
        // both tables.
        db.t("ALTER TABLE `Wallet` ADD COLUMN `expiryMonth` INTEGER DEFAULT NULL");
        db.t("ALTER TABLE `Wallet` ADD COLUMN `expiryYear` INTEGER DEFAULT NULL");
    }
}
