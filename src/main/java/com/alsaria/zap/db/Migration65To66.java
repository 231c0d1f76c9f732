package com.alsaria.zap.db;

final class Migration65To66 extends t2.c_2 {
    public Migration65To66() {
        super(65, 66);
    }

    @Override
    public void a(x2.f_2 db) {
        db.t("ALTER TABLE `PaymentMethod` ADD COLUMN `firstEightDigits` TEXT DEFAULT NULL");
        db.t("ALTER TABLE `PaymentMethod` ADD COLUMN `firstSixDigits` TEXT DEFAULT NULL");
        // The NOT NULL column needs a default so existing PaymentMethod rows receive 0 during the
        // upgrade.
        db.t("ALTER TABLE `PaymentMethod` ADD COLUMN `isValidationRequired` INTEGER NOT NULL DEFAULT 0");
        db.t("ALTER TABLE `PaymentTransaction` ADD COLUMN `dealName` TEXT DEFAULT NULL");
    }
}
