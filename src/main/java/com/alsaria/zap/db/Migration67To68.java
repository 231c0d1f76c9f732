package com.alsaria.zap.db;

final class Migration67To68 extends t2.c_2 {
    public Migration67To68() {
        super(67, 68);
    }

    @Override
    public void a(x2.f_2 db) {
        // Both columns are TEXT and nullable, so existing transactions read back NULL.
        db.t("ALTER TABLE `PaymentTransaction` ADD COLUMN `setelFeeAmount` TEXT DEFAULT NULL");
        db.t("ALTER TABLE `PaymentTransaction` ADD COLUMN `setelFeePercent` TEXT DEFAULT NULL");
    }
}
