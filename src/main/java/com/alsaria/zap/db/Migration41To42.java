package com.alsaria.zap.db;

final class Migration41To42 extends t2.c_2 {

    public Migration41To42() {
        super(41, 42);
    }

    @Override
    public void a(x2.f_2 database) {
        // Existing transactions start as not refunded, since the column is NOT NULL with default
        // 0.
        database.t("ALTER TABLE `PaymentTransaction` ADD COLUMN `isRefunded` INTEGER NOT NULL DEFAULT 0");
    }
}
