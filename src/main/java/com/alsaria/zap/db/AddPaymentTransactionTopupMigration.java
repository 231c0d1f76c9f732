package com.alsaria.zap.db;

final class AddPaymentTransactionTopupMigration extends t2.c_2 {
    public AddPaymentTransactionTopupMigration() {
        super(53, 54);
    }

    @Override
    public void a(x2.f_2 database) {
        // Schema step 53 to 54. Both columns are nullable, so existing rows read back as null.
        database.t("ALTER TABLE `PaymentTransaction` ADD COLUMN `topupTimeout` INTEGER DEFAULT NULL");
        database.t("ALTER TABLE `PaymentTransaction` ADD COLUMN `isTransactionReQuery` INTEGER DEFAULT NULL");
    }
}
