package com.alsaria.zap.db;

final class Migration42To43 extends t2.c_2 {

    public Migration42To43() {
        super(42, 43);
    }

    @Override
    public void a(x2.f_2 database) {
        // Both new columns are nullable, so rows written before version 43 read back as NULL here.
        database.t("ALTER TABLE `PaymentTransaction` ADD COLUMN `subMerchant` TEXT DEFAULT NULL");
        database.t("ALTER TABLE `Wallet` ADD COLUMN `isEnabled` INTEGER DEFAULT NULL");
    }
}
